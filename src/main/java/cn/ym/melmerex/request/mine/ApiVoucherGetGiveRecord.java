/*
 * Looks up a voucher gift record by POSTing a user ID and a record ID, with the response typed as
 * MyVoucherGiveRecordBean. Both values flow from the constructor into the parameter map untouched.
 */
package cn.ym.melmerex.request.mine;

import android.content.Context;

import cn.ym.melmerex.bean.user.MyVoucherGiveRecordBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiVoucherGetGiveRecord extends BaseSeHttpPostRequest<MyVoucherGiveRecordBean> {
    // 用户ID
    private String userId;
    //赠送记录ID
    private String recordId;

    /**
     * 查询赠送券记录
     *
     * @param context 应用程序引用
     * @param userId 用户id
     * @param recordId 赠送记录ID
     */
    public ApiVoucherGetGiveRecord(Context context, String userId, String recordId) {
        super(context);
        this.userId = userId;
        this.recordId = recordId;
    }

    /**
     * Both keys are always present in the new map. If either argument was null, its entry holds
     * null rather than being left out.
     */
    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("recordId", recordId);
        return map;
    }

    /**
     * The inherited url is concatenated with this path, so the path keeps its leading slash.
     */
    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/getCouponRecord";
    }

    @Override
    protected String apiName() {
        return "查询转赠记录";
    }

}
