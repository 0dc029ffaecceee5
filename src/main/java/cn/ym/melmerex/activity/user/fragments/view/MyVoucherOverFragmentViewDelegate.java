/*
 * Reuses the row binding of MyVoucherUnuseFragmentViewDelegate, then sets the overdue status badge
 * and the unavailable left background.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.MyVoucherBean;

public class MyVoucherOverFragmentViewDelegate extends MyVoucherUnuseFragmentViewDelegate {

    @Override
    public void onBindData(int type, BaseViewHolder holder, MyVoucherBean myVoucherBean, int position, int count) {
        // Calling super first lets the overdue images below override anything the parent set in
        // status and leftBg.
        super.onBindData(type, holder, myVoucherBean, position, count);
        if (myVoucherBean == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.status.setImageResource(R.mipmap.coupon_identification_overdue);
        viewHolder.leftBg.setImageResource(R.mipmap.bg_coupon_unavailable_left);
    }
}
