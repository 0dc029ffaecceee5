/*
 * Shows used vouchers with the same row binding as the unused list, then replaces the status badge
 * with the used mark and the left background with the unavailable variant.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.MyVoucherBean;

/**
 * @type 我的 优惠卷 已使用 cn.ym.melmerex.activity.user.fragments.view
 */
public class MyVoucherUsedFragmentViewDelegate extends MyVoucherUnuseFragmentViewDelegate {

    @Override
    public void onBindData(int position, BaseViewHolder baseHolder, final MyVoucherBean bean, int type, int itemType) {
        // super runs first so that these images overwrite the defaults it sets; the null check
        // mirrors super, which also leaves the row untouched.
        super.onBindData(position, baseHolder, bean, type, itemType);
        if (bean == null) {
            return;
        }
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.status.setImageResource(R.mipmap.coupon_identification_alreadyused);
        holder.leftBg.setImageResource(R.mipmap.bg_coupon_unavailable_left);
    }
}
