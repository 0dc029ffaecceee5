package melmerex.request.interfaces;

/**
 * 接口请求回调，都在主线程调用
 */
public interface SeRequestCallback<T> {

    /**
     * 服务器返回成功（status为成功码），参数为服务器返回的完整内容；解析后的data从请求的getDataBean()取
     */
    void swSuccess(String data);

    /**
     * 失败：业务失败时为服务器的details（请求的getSwJsonBaseBean()仍可读取status），
     * 网络失败时为网络提示（请求的isNetworkError()为true）
     */
    void swFail(String msg);
}
