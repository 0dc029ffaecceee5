/*
 * Requests one page of a user's project list by posting userId, pageNum and numPerPage to the
 * noticProjectList path. Its response type, SeMessageNoticeProjectsBean, is imported from a
 * separate package rather than the one the other message center beans use.
 */
package cn.ym.melmerex.request.messagecenter;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter.SeMessageNoticeProjectsBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 自定义接口
 */
public class ApiRequestForNoticProjectList extends BaseSeHttpPostRequest<SeMessageNoticeProjectsBean> {
    private String userId;
    private String pageNum;
    private String numPerPage;

    public ApiRequestForNoticProjectList(Context context, String userId, String pageNum, String numPerPage) {
        super(context);
        this.userId = userId;
        this.pageNum = pageNum;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("pageNum", pageNum);
        // As with the message center list, paging takes strings as given, so "1" and "20" are sent
        // unchanged and no bounds apply.
        map.put("numPerPage", numPerPage);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/noticProjectList";
    }

    @Override
    protected String apiName() {
        return "(消息中心)在办项目列表";
    }
}
