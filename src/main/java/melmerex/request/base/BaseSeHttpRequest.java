/*
 * Parses every reply as the envelope {status, details, data} and turns it into the two-way
 * SeRequestCallback. On a worker thread, parseProcessingData stores the envelope. When the status
 * is the success code, it also converts data into the type argument that the subclass gives to the
 * GET or POST base class, found by reflection in getDataType. request reads those stored fields
 * inside the HTTP callback, so parsing must finish before the success callback runs.
 * isNetworkError tells transport or parsing failures apart from failures the server reports.
 */
package melmerex.request.base;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.wq.baseRequest.base.http.HttpRequestBase;
import com.wq.baseRequest.interfaces.HttpRequestCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;
import melmerex.request.base.post.BaseSeHttpPostRequest;
import melmerex.request.bean.SwJsonBaseBean;
import melmerex.request.interfaces.SeRequestCallback;
import melmerex.request.utils.Config;

/**
 * BaseSeHttpPostRequest 与 BaseSeHttpGetRequest 共用的部分：
 * 解析信封 {"status","details","data"}，status为成功码时把data按子类的泛型解析到dataBean。
 */
public abstract class BaseSeHttpRequest<T> extends HttpRequestBase {

    /**
     * 接口根地址，子类的getUrl()返回 url + "/接口路径"
     */
    protected String url = Config.SERVICE_API_URL;

    private T dataBean;
    private SwJsonBaseBean swJsonBaseBean;
    /**
     * Set only in httpFail; request clears it, along with the other results, before each call.
     */
    private boolean isNetworkError;

    public BaseSeHttpRequest(Context context) {
        super(context);
    }

    /**
     * 接口参数
     */
    protected abstract Map<String, String> getMapParam() throws Exception;

    @Override
    protected Map<String, String> getParam() throws Exception {
        return getMapParam();
    }

    @Override
    protected Map<String, String> getParmLog() throws Exception {
        return getMapParam();
    }

    /**
     * 在子线程中执行：信封不是json对象时抛出异常（按网络失败处理）
     */
    @Override
    protected void parseProcessingData(String result) throws Exception {
        Gson gson = new Gson();
        SwJsonBaseBean bean = gson.fromJson(result, SwJsonBaseBean.class);
        // Gson gives null for a blank reply; throwing here keeps a null envelope from being
        // stored.
        if (bean == null) {
            throw new Exception("返回内容为空");
        }
        T data = null;
        if (bean.isSuccess()) {
            Type type = getDataType();
            JsonElement element = bean.getData();
            // Data that is missing or JSON null leaves dataBean null, as does a subclass with no
            // concrete type argument.
            if (type != null && element != null && !element.isJsonNull()) {
                try {
                    data = gson.fromJson(element, type);
                } catch (Exception e) {
                    // data与泛型不符（如{}、{"str":…}）时不当作失败，dataBean为null
                    e.printStackTrace();
                }
            }
        }
        // Stored for both success and business-failure statuses, so getSwJsonBaseBean can expose
        // the status and details afterwards.
        this.swJsonBaseBean = bean;
        this.dataBean = data;
    }

    /**
     * 发起请求，回调在主线程：
     * status为成功码 → swSuccess(返回的完整内容)；其他status → swFail(details)；
     * 网络或解析失败 → swFail(提示)，且isNetworkError()为true
     */
    public void request(final SeRequestCallback seRequestCallback) {
        // Clearing the results first keeps a reused request from reporting the previous reply.
        dataBean = null;
        swJsonBaseBean = null;
        isNetworkError = false;
        super.request(new HttpRequestCallback() {
            @Override
            public void httpSuccess(String tag, String info) {
                if (seRequestCallback == null) {
                    return;
                }
                // Reads the fields that parseProcessingData set; a missing envelope is treated as
                // a failure with a null message.
                if (swJsonBaseBean != null && swJsonBaseBean.isSuccess()) {
                    seRequestCallback.swSuccess(info);
                } else {
                    seRequestCallback.swFail(swJsonBaseBean == null ? null : swJsonBaseBean.getDetails());
                }
            }

            @Override
            public void httpFail(String tag, String msg) {
                isNetworkError = true;
                if (seRequestCallback != null) {
                    seRequestCallback.swFail(msg);
                }
            }
        });
    }

    /**
     * 解析后的data，类型为子类声明的泛型；没有泛型、data为空或与泛型不符时为null
     */
    public T getDataBean() {
        return dataBean;
    }

    /**
     * 信封（status、details），网络失败时为null
     */
    public SwJsonBaseBean getSwJsonBaseBean() {
        return swJsonBaseBean;
    }

    /**
     * 是否是网络（或解析）失败，而不是服务器返回的业务失败
     */
    public boolean isNetworkError() {
        return isNetworkError;
    }

    /**
     * 子类在 extends BaseSeHttpPostRequest<X> / BaseSeHttpGetRequest<X> 处声明的X
     */
    private Type getDataType() {
        Class<?> clazz = getClass();
        // Walks up from the concrete class. For Bar extends Foo, where Foo extends
        // BaseSeHttpPostRequest<Item>, Bar's superclass type is the plain Foo, so the loop moves
        // on to Foo and returns Item.
        while (clazz != null && clazz != BaseSeHttpRequest.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) superType;
                Type raw = parameterizedType.getRawType();
                if (raw == BaseSeHttpPostRequest.class || raw == BaseSeHttpGetRequest.class) {
                    Type type = parameterizedType.getActualTypeArguments()[0];
                    // A type variable or wildcard, e.g. MyReq<X> extends BaseSeHttpGetRequest<X>,
                    // cannot be resolved here, so null is returned and data is not parsed.
                    if (type instanceof Class || type instanceof ParameterizedType || type instanceof java.lang.reflect.GenericArrayType) {
                        return type;
                    }
                    return null;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
