/*
 * POSTs a user ID, real name and ID-card number to the authID endpoint, with the response typed as
 * UserInfoBean. It takes no phone number, unlike ApiRequestForAuth.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import cn.ym.melmerex.bean.user.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestRealname extends BaseSeHttpPostRequest<UserInfoBean> {

    // 用户ID
    private String userId;
    // 用户真实姓名
    private String realName;
    // 用户身份证号码
    private String idCard;

    /**
     * 不校验合同的实名认证
     * @param context
     * @param userId  用户ID
     * @param realName 用户真实姓名
     * @param idCard  用户身份证号码
     */

    public ApiRequestRealname(Context context, String userId, String realName,String idCard) {
        super(context);
        this.userId = userId;
        this.realName = realName;
        this.idCard = idCard;
    }



    /**
     * All three values are stored exactly as passed, with no space stripping (unlike the phone
     * number in ApiRequestForAuth). Null values become null map entries.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("realName", realName);
        map.put("idCard", idCard);
        return map;
    }

    /**
     * Endpoint is the inherited url plus this fixed path.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/authID";
    }

    @Override
    protected String apiName() {
        return "不校验合同的实名认证";
    }

}
