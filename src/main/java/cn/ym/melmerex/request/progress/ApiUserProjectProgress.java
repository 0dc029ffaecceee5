/*
 * POSTs a user ID to get that user's application progress, with the response typed as
 * ProgressUserProjectBean.
 */
package cn.ym.melmerex.request.progress;

import android.content.Context;

import cn.ym.melmerex.bean.progress.ProgressUserProjectBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiUserProjectProgress extends BaseSeHttpPostRequest<ProgressUserProjectBean> {
    // 用户ID
    private String userId;

    /**
     * 用户的申请进度（除顾问外）
     *
     * @param context
     * @param userId 用户ID
     */
    public ApiUserProjectProgress(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    /**
     * A fresh map holding only userId on each call. A null ID is kept as a null value.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        return map;
    }

    /**
     * The inherited url concatenated with this fixed path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/applyProgress";
    }

    @Override
    protected String apiName() {
        return "用户的申请进度（除顾问外）";
    }

}
