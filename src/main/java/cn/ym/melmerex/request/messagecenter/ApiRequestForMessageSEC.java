/*
 * Fetches one page of the message center list for a user and message type by posting four string
 * parameters to the noticCenterList path, with the reply typed as a SeMessageDetailBean. Paging is
 * driven entirely by the pageNum and numPerPage values the caller passes.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import cn.ym.melmerex.request.bean.messagecenter.SeMessageDetailBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 消息中心列表
 */
public class ApiRequestForMessageSEC extends BaseSeHttpPostRequest<SeMessageDetailBean> {
    private String userId;
    private String msType;
    private String pageNum;
    private String numPerPage;

    public ApiRequestForMessageSEC(Context context, String userId,
                                   String msType, String pageNum,
                                   String numPerPage) {
        super(context);
        this.userId = userId;
        this.msType = msType;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("msType", msType);
        map.put("pageNum", pageNum);
        // The paging values are not parsed or range-checked: a pageNum of "2" with a numPerPage of
        // "10" is sent verbatim as those strings.
        map.put("numPerPage", numPerPage);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/noticCenterList";
    }

    @Override
    protected String apiName() {
        return "(消息中心)消息中心列表";
    }
}
