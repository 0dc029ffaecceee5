/*
 * Renders rows of the unused-voucher list. getViewHolder inflates a row and wraps it in a
 * ViewHolder, whose fields ButterKnife fills. onBindData then writes one MyVoucherBean into that
 * holder. Rows are recycled, so onBindData resets the state it can change (status badge, left
 * background, label visibility) before it applies the formatting for each coupon type. The
 * used-voucher delegate extends this class and lays its own images over this binding.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.VoucherType;
import cn.ym.melmerex.bean.user.MyVoucherBean;

/**
 * @type 我的 优惠卷 未使用 cn.ym.melmerex.activity.user.fragments.view
 */
public class MyVoucherUnuseFragmentViewDelegate extends BaseRecycleListDataViewDelegate<MyVoucherBean> {

    @Override
    public void initWidget() {
        super.initWidget();
        // Light grey background behind the whole list.
        setContentLayoutBackgroundColor(Color.parseColor("#f2f2f2"));
    }

    @Override
    public void onBindData(final int position, BaseViewHolder baseHolder, final MyVoucherBean bean, int type, int itemType) {
        // A null bean leaves the row showing whatever it held before.
        if (bean == null) {
            return;
        }
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.money.setText(bean.getMoney());
        holder.title.setText(bean.getCouponName());
        // A missing intro is shown as empty text rather than passed as null.
        holder.explanation.setText(bean.getCouponIntro() == null ? "" : bean.getCouponIntro());
        holder.time.setText("有效期：" + bean.getStartTime() + " 至 " + bean.getEndTime());
        holder.code.setText("优惠码:" + bean.getRecordCode());
        // Resource id 0 clears the status badge, so a recycled row shows none unless a subclass
        // sets one after this call.
        holder.status.setImageResource(0);

        holder.leftBg.setImageResource(R.mipmap.bg_coupon_left);
        // The label is hidden by default and shown only for 现金券. For 折扣券 the amount is redrawn
        // with the unit appended directly, with no separator. Any other type, including one that
        // find does not match, keeps the label hidden and the bare amount.
        holder.moneyKey.setVisibility(View.GONE);
        if (VoucherType.find(bean.getCouponType()) == VoucherType.现金券) {
            holder.moneyKey.setVisibility(View.VISIBLE);
        } else if (VoucherType.find(bean.getCouponType()) == VoucherType.折扣券) {
            holder.money.setText(bean.getMoney() + bean.getCouponUnit());
        }
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int itemType, IRecycleViewBind bind) {
        // The parent is passed for layout params, but attachToRoot is false because the recycler
        // view attaches the row itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_voucher_new, parent, false);
        return new ViewHolder(view, bind);
    }

    /**
     * The fields are package-private because the generated ViewBinding class in this package
     * assigns them directly.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.explanation)
        TextView explanation;
        @BindView(R.id.moneyKey)
        TextView moneyKey;
        @BindView(R.id.status)
        ImageView status;
        @BindView(R.id.leftBg)
        ImageView leftBg;
        @BindView(R.id.rightBg)
        ImageView rightBg;

        public ViewHolder(View view, IRecycleViewBind bind) {
            super(view, bind);
            // Runs after the base constructor and fills every @BindView field from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
