/*
 * Supplies the offline address layout, sets a back icon and title on its toolbar, and exposes the
 * addressList container that SwOfflineAddress fills with rows.
 */
package cn.ym.melmerex.activity.home.preseter.u5730u5740.view;

import android.widget.LinearLayout;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 线下地址的UI：标题栏 + 地址列表
 */
public class OfflineAddressViewDelegate extends BaseViewDelegate {

    /**
     * Null until initWidget runs. SwOfflineAddress adds one row per address to it.
     */
    public LinearLayout addressList;

    @Override
    public int getLayoutID() {
        return R.layout.activity_offline_address;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarTitle("线下地址");
        addressList = get(R.id.addressList);
    }
}
