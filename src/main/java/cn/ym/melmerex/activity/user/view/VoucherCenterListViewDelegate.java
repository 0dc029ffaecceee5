/*
 * List screen for the voucher claiming centre: each VoucherCenterBean becomes a row with a title,
 * a validity range, a progress bar and a status button. onBindData shows the heading only on the
 * first row, sizes the bar once jinduMax has been laid out, and picks the button image from the
 * bean's status, showing the remaining-share line only for VoucherStatus.立即领取. Rows are recycled,
 * so each visibility is set explicitly on every bind.
 */
package cn.ym.melmerex.activity.user.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.ym.melmerex.request.utils.JsonBeanUtil;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.VoucherStatus;
import cn.ym.melmerex.bean.user.VoucherCenterBean;

import com.andview.refreshview.utils.LogUtils;

public class VoucherCenterListViewDelegate extends BaseRecycleListDataViewDelegate<VoucherCenterBean> {
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("领券中心");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
        setShowToolbarShadow(true);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_voucher_center, parent, false);

        return new ViewHolder(item, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder holder, final VoucherCenterBean bean, int layoutPosition, int dataItemCount) {
        if (bean == null) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The heading belongs to the list as a whole, so it shows on layout position 0 and is
        // hidden on every other row, including recycled ones.
        if (layoutPosition == 0) {
            viewHolder.headTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headTv.setVisibility(View.GONE);
        }
        viewHolder.title.setText(bean.getWayName());
        viewHolder.date.setText("有效期：" + bean.getStartTime() + " 至 " + bean.getEndTime());

        // jinduMax has no width until it is laid out, so the bar width is computed in a global
        // layout listener; the listener removes itself after its first pass.
        viewHolder.jinduMax.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The bean's percent is read as a 0 to 100 value and scaled to a fraction of the
                // track width. Example: percent 30 on a 300 px by 20 px track gives 0.3 × 300 = 90
                // px.
                double percent = JsonBeanUtil.getDouble(bean.getPercent(), 0) * 1.0 / 100;
                int maxWidth = viewHolder.jinduMax.getWidth();
                int maxHeight = viewHolder.jinduMax.getHeight();
                double nowWidth = percent * maxWidth;

                android.view.ViewGroup.LayoutParams params = viewHolder.jindu.getLayoutParams();
                // the bar is never narrower than its own height
                if (maxHeight >= nowWidth) {
                    // With percent 2 on the same track, 6 px is raised to the 20 px track height.
                    nowWidth = maxHeight;
                }
                params.width = (int) nowWidth;

                LogUtils.i("wq 1020 percent:" + percent);
                LogUtils.i("wq 1020 maxWidth:" + maxWidth);
                LogUtils.i("wq 1020 nowWidth:" + nowWidth);
                LogUtils.i("wq 1020 --------------------------------");
                viewHolder.jindu.setLayoutParams(params);
                viewHolder.jinduMax.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Shows the bean's percent text as it stands, while the bar above uses the parsed number.
        viewHolder.remain.setText("剩余可抢 " + bean.getPercent() + "%");
        // Hidden by default and shown again only for the claimable status, so a recycled row does
        // not keep the line; INVISIBLE still keeps its space in the layout.
        viewHolder.remainLayout.setVisibility(View.INVISIBLE);
        // Each check calls equals on the enum's value, so a null status matches none and reaches
        // the logging branch.
        if (VoucherStatus.未开始.getValue().equals(bean.getWayStatus())) {
            viewHolder.button.setImageResource(R.mipmap.btn_not_start);
        } else if (VoucherStatus.立即领取.getValue().equals(bean.getWayStatus())) {
            viewHolder.button.setImageResource(R.mipmap.btn_receive_yellow);
            viewHolder.remainLayout.setVisibility(View.VISIBLE);
        } else if (VoucherStatus.已领取.getValue().equals(bean.getWayStatus())) {
            viewHolder.button.setImageResource(R.mipmap.btn_already_received);
        } else if (VoucherStatus.已抢完.getValue().equals(bean.getWayStatus())) {
            viewHolder.button.setImageResource(R.mipmap.btn_takeup_graw);
        } else if (VoucherStatus.已结束.getValue().equals(bean.getWayStatus())) {
            viewHolder.button.setImageResource(R.mipmap.btn_finished_graw);
        } else {
            LogUtils.i("wq 1020 bean.getWayStatus():" + bean.getWayStatus());
        }
    }

    public class ViewHolder extends BaseViewHolder {
        TextView headTv;
        TextView title;
        TextView date;
        TextView remain;
        /**
         * Plain View fields, since only their visibility, size and layout params are used.
         */
        View remainLayout;
        View jindu;
        View jinduMax;
        public ImageView button;

        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }

}
