/*
 * Reuses the row binding of MyVoucherUnuseFragmentViewDelegate, then replaces the status badge
 * with the already-given image and the left background with the unavailable one.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.MyVoucherBean;

public class MyVoucherGiveFragmentViewDelegate extends MyVoucherUnuseFragmentViewDelegate {

    @Override
    public void onBindData(int type, BaseViewHolder holder, MyVoucherBean myVoucherBean, int position, int count) {
        // super runs first, so the two images set below are applied last and replace whatever the
        // parent put in status and leftBg.
        super.onBindData(type, holder, myVoucherBean, position, count);
        if (myVoucherBean == null) return;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.status.setImageResource(R.mipmap.coupon_identification_alreadygiving);
        viewHolder.leftBg.setImageResource(R.mipmap.bg_coupon_unavailable_left);
    }
}
