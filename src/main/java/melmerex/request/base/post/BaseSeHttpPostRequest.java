/*
 * Selects the POST method for the envelope request; the parameters, parsing into T and the
 * callbacks all come from BaseSeHttpRequest.
 */
package melmerex.request.base.post;

import android.content.Context;

import com.wq.baseRequest.bean.enums.HttpType;

import melmerex.request.base.BaseSeHttpRequest;

/**
 * POST接口（表单提交），T为返回的data类型
 */
public abstract class BaseSeHttpPostRequest<T> extends BaseSeHttpRequest<T> {

    public BaseSeHttpPostRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpType getHttpType() {
        return HttpType.POST;
    }
}
