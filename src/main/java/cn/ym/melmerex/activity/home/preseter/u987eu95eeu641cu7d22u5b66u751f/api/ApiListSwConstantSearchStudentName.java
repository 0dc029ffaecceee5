/*
 * Builds a POST request that sends the user ID and the typed text to the student-name search
 * endpoint and expects a list of StudentNameBean back.
 */
package cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.api;

import android.content.Context;

import cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.bean.StudentNameBean;
import cn.ym.melmerex.cache.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 顾问搜索学生：按输入联想顾问自己客户的姓名
 */
public class ApiListSwConstantSearchStudentName extends BaseSeHttpPostRequest<List<StudentNameBean>> {
    // 用户ID（顾问）
    private String userId;
    // 输入的客户姓名或合同号
    private String name;

    public ApiListSwConstantSearchStudentName(Context context, String searchStr) {
        super(context);
        // The user ID is read once, when the request is built, so a request object keeps the ID
        // that was cached at that time.
        this.userId = UserCache.getUserID();
        this.name = searchStr;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("name", name);
        return map;
    }

    @Override
    protected String getUrl() {
        // The path is appended to the base url held by the parent request class.
        return url + "/qctYm/ym/searchStudentName";
    }

    @Override
    protected String apiName() {
        return "顾问搜索学生姓名联想";
    }
}
