/*
 * Builds a POST request that sends userId and roleNum to the getContacts path; its result type is
 * the nested SeContactBean.DataBean rather than the outer SeContactBean.
 */
package cn.melmerex.rongcloud.rongcloud.request.api;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.bean.SeContactBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 获取通讯录
 */
public class ApiRquestForContact extends BaseSeHttpPostRequest<SeContactBean.DataBean> {
    public ApiRquestForContact(Context context,String userId,String roleNum){
        super(context);
        this.userId = userId;
        this.roleNum = roleNum;
    }
    /**
     * These fields are declared after the constructor that assigns them; the order does not matter
     * here because they have no initializers.
     */
    private String userId;
    private String roleNum;
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("roleNum",roleNum);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/apiImYmGroup/getContacts";
    }


    @Override
    protected String apiName() {
        return "(咨询)获取通讯录";
    }
}
