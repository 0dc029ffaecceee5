/*
 * Selects the GET method for the envelope request; everything else, including parsing into T,
 * comes from BaseSeHttpRequest.
 */
package melmerex.request.base.get;

import android.content.Context;

import com.wq.baseRequest.bean.enums.HttpType;

import melmerex.request.base.BaseSeHttpRequest;

/**
 * GET接口（参数拼在地址上），T为返回的data类型
 */
public abstract class BaseSeHttpGetRequest<T> extends BaseSeHttpRequest<T> {

    public BaseSeHttpGetRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpType getHttpType() {
        return HttpType.GET;
    }
}
