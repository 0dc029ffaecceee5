/*
 * A POST request that updates the user's profile by sending all eight fields as parameters to the
 * editInfo path under the inherited base url. The constructor only stores the values. getMapParam,
 * getUrl and apiName are the overrides BaseSeHttpPostRequest uses to build and label the call when
 * request is invoked.
 */
package cn.ym.melmerex.request.personal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 修改个人信息（头像、昵称、性别、生日、地址），每次只改一项，其余传空串表示不修改
 */
public class ApiRequestForEditInfo extends BaseSeHttpPostRequest {
    private String userId;
    private String headPic;
    private String nickName;
    private String gender;
    private String birthday;
    private String province;
    private String city;
    private String area;

    /**
     * @param userId   用户ID
     * @param headPic  头像地址
     * @param nickName 昵称
     * @param gender   性别 MALE/FEMALE
     * @param birthday 生日 yyyy-MM-dd
     * @param province 省
     * @param city     市
     * @param area     区
     */
    public ApiRequestForEditInfo(Context context, String userId, String headPic, String nickName, String gender,
                                 String birthday, String province, String city, String area) {
        super(context);
        this.userId = userId;
        this.headPic = headPic;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Every key is added even when its value is empty, so each call sends all eight
        // parameters. HashMap accepts null values, so a null argument is passed on as null rather
        // than dropped here.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("headPic", headPic);
        map.put("nickName", nickName);
        map.put("gender", gender);
        map.put("birthday", birthday);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        return map;
    }

    @Override
    protected String getUrl() {
        // url is the base address inherited from the parent request class; this path is appended
        // to it.
        return url + "/qctYm/ym/editInfo";
    }

    @Override
    protected String apiName() {
        // Readable name handed to the base class to label this call.
        return "(我的)修改个人信息";
    }
}
