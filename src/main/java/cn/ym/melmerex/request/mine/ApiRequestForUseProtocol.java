/*
 * Fetches the usage agreement with a GET request that takes no parameters, typed to
 * SeUserProtocolBean.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import cn.ym.melmerex.request.bean.mine.SeUserProtocolBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.get.BaseSeHttpGetRequest;

public class ApiRequestForUseProtocol extends BaseSeHttpGetRequest<SeUserProtocolBean> {

    /**
     * 使用协议
     *
     * @param context
     */
    public ApiRequestForUseProtocol(Context context) {
        super(context);
    }

    /**
     * Returns an empty mutable map rather than null, so code iterating the parameters simply finds
     * zero entries.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    /**
     * The path is appended to the inherited url as is.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/useProtocol";
    }

    @Override
    protected String apiName() {
        return "(会员首页)使用协议";
    }

}
