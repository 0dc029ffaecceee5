/*
 * Sets up the toolbar for the activity_my_voucher screen, including a text-only right button that
 * starts hidden.
 */
package cn.ym.melmerex.activity.user.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class MyVoucherViewDelegate extends BaseViewDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("我的优惠券");
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
        // The right button gets only a text label; it is hidden next, and its colour is set anyway
        // so it already has it whenever it is shown.
        setToolbarRightButton(0, "领券中心");
        setShowRightButton(false);
        getToolbarRightView().setTextColor(Color.parseColor("#FF0B3966"));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_voucher;
    }
}
