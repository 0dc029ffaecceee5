/*
 * POSTs a user ID and an optional project name to get a consultant's application progress, typed
 * as a List of ProgressConsultantProjectBean. Two constructors differ only in whether name is set.
 */
package cn.ym.melmerex.request.progress;

import android.content.Context;

import cn.ym.melmerex.bean.progress.ProgressConsultantProjectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiConsultantProjectProgress extends BaseSeHttpPostRequest<List<ProgressConsultantProjectBean>> {
    // 用户ID
    private String userId;
    // 项目名称(非必填)
    private String name;

    /**
     * 顾问申请进度
     *
     * @param context
     * @param userId 用户ID
     */
    public ApiConsultantProjectProgress(Context context, String userId) {
        // Leaves name at its default null, which getMapParam still sends as an entry.
        super(context);
        this.userId = userId;
    }

    /**
     * 顾问申请进度
     *
     * @param context
     * @param userId 用户ID
     * @param name 项目名称(非必填)
     */
    public ApiConsultantProjectProgress(Context context, String userId, String name) {
        super(context);
        this.userId = userId;
        this.name = name;
    }

    /**
     * The "name" key is added whichever constructor ran. With the two-argument constructor and
     * userId "u1", the map is {userId=u1, name=null}.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", name);
        return map;
    }

    /**
     * Appends the consultant-progress path to the inherited url.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/applyProgressByCon";
    }

    @Override
    protected String apiName() {
        return "顾问的申请进度";
    }

}
