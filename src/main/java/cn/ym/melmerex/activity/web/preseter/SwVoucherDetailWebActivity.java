/*
 * Shows a voucher's detail web page and, for a given-away voucher, a toolbar button that opens its
 * give-away record list. startActivity builds the page URL from the record id, the current user id
 * and the status code, and puts the voucher bean in the Intent. initData reads the bean back under
 * the same key, so onCreate and the button click can use it.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.content.Intent;
import android.os.Bundle;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.activity.user.preseter.SwMyVoucherGiveRecordListActivity;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.cache.UserCache;

/**
 * 优惠券详情（网页）。已转赠的优惠券可以查看转赠记录
 */
public class SwVoucherDetailWebActivity extends SwWebActivity<WebViewDelegate> {

    /**
     * Intent key written by startActivity and read by initData.
     */
    private static final String beanKey = "beanKey";

    MyVoucherBean bean;

    @Override
    protected void initData() {
        super.initData();
        bean = (MyVoucherBean) getIntent().getSerializableExtra(beanKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setToolbarRightButton(0, "转赠记录");
        // The button is set up first and then shown only for a given-away voucher, so a null bean
        // leaves it hidden.
        getViewDelegate().setShowRightButton(bean != null && bean.getVoucherUseStatus() == VoucherUseStatus.已转赠);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                SwMyVoucherGiveRecordListActivity.startActivity(This, bean);
            }
        });
    }

    /**
     * 打开优惠券详情页，页面按优惠券记录和使用状态显示
     */
    public static void startActivity(BaseActivity baseActivity, MyVoucherBean bean) {
        // A null bean opens nothing.
        if (bean == null) {
            return;
        }
        String url = melmerex.request.utils.Config.H5_URL + "/h5/coupon-detail.htm?recordId=" + bean.getRecordId()
                + "&userId=" + UserCache.getUserID();
        // The status parameter is added only when a status is known; for example, a given-away
        // voucher appends couponStatus=3.
        if (bean.getVoucherUseStatus() != null) {
            url += "&couponStatus=" + bean.getVoucherUseStatus().getValue();
        }
        Intent intent = new Intent();
        intent.putExtra(beanKey, bean);
        intent.putExtra("isAutoTitle", false);
        SwWebActivity.startActivity(baseActivity, "优惠券详情", url, intent, SwVoucherDetailWebActivity.class);
    }
}
