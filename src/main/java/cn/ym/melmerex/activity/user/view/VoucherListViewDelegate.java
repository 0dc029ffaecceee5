/*
 * Binds a mixed recycler list in which each row shows either a "my voucher" card or a
 * voucher-center card, chosen by the item's UI type. getViewHolder inflates one shared row layout
 * for every view type. onBindData hides both cards, shows the matching one, and shows a section
 * title only on the first row of each run of the same type, found by checking the previous item in
 * the host activity's adapter. "My voucher" rows are filled by a fresh delegate chosen by use
 * status, while center rows are filled here from the bean's name, dates and claim status.
 */
package cn.ym.melmerex.activity.user.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherGiveFragmentViewDelegate;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherOverFragmentViewDelegate;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherUnuseFragmentViewDelegate;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherUsedFragmentViewDelegate;
import cn.ym.melmerex.activity.user.preseter.SwVoucherListActivity;
import cn.ym.melmerex.bean.enums.VoucherStatus;
import cn.ym.melmerex.bean.enums.VoucherUiType;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;
import cn.ym.melmerex.bean.user.BaseVoucher;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;

import com.andview.refreshview.utils.LogUtils;

public class VoucherListViewDelegate extends BaseRecycleListDataViewDelegate<BaseVoucher> {

    @Override
    public void initWidget() {
        super.initWidget();

        setToolbarTitle("优惠券");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back,"");

        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);

        getRecycler().setBackgroundColor(Color.parseColor("#f2f2f2"));
    }

    /**
     * Every view type gets the same layout, which holds both card kinds; onBindData decides which
     * card is visible.
     */
    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind bind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_voucher_all_list, parent, false);
        return new ViewHolder(view, bind);
    }

    /**
     * pos is the item's index, and the last row is taken to be pos == bottomPos - 1. A null item
     * returns at once, so the recycled holder keeps whatever it showed before.
     */
    @Override
    public void onBindData(int viewType, BaseViewHolder holder, BaseVoucher t, int pos, int bottomPos) {
        if (t==null) {
            return;
        }
        VoucherListViewDelegate.ViewHolder viewHolder = (VoucherListViewDelegate.ViewHolder) holder;
        // Both cards are hidden first because holders are recycled; without this, a row could keep
        // the card of its previous item. An item of neither UI type ends with both cards hidden.
        viewHolder.voucherCenterAllLayout.setVisibility(View.GONE);
        viewHolder.myVoucherAllLayout.setVisibility(View.GONE);
        if (t.getUiType()== VoucherUiType.我的优惠券) {
            viewHolder.myVoucherAllLayout.setVisibility(View.VISIBLE);

            // The title shows on row 0 or when the previous item has another type. For example,
            // types [my, my, center, center] show titles at pos 0 and 2. The cast means this only
            // works when the host activity is SwVoucherListActivity.
            if (pos>0) {
                if (((SwVoucherListActivity) getActivity()).getAdapter().getItem(pos-1).getUiType()==VoucherUiType.我的优惠券){
                    viewHolder.myVoucherAllTitle.setVisibility(View.GONE);
                } else {
                    viewHolder.myVoucherAllTitle.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.myVoucherAllTitle.setVisibility(View.VISIBLE);
            }

            // The cast relies on items of this UI type being MyVoucherBean. Each status delegate
            // fills this same holder, which it can do because ViewHolder extends
            // MyVoucherUnuseFragmentViewDelegate.ViewHolder. A status matching none of the four
            // leaves the card as last bound.
            MyVoucherBean data = (MyVoucherBean) t;
            if (data.getVoucherUseStatus()== VoucherUseStatus.已使用){
                MyVoucherUsedFragmentViewDelegate myVoucherUsedFragmentViewDelegate = new MyVoucherUsedFragmentViewDelegate();
                myVoucherUsedFragmentViewDelegate.onBindData(viewType,holder,data,pos,bottomPos);
            } else if (data.getVoucherUseStatus()== VoucherUseStatus.已过期){
                MyVoucherOverFragmentViewDelegate delegate = new MyVoucherOverFragmentViewDelegate();
                delegate.onBindData(viewType,holder,data,pos,bottomPos);
            } else if (data.getVoucherUseStatus()== VoucherUseStatus.未使用){
                MyVoucherUnuseFragmentViewDelegate delegate = new MyVoucherUnuseFragmentViewDelegate();
                delegate.onBindData(viewType,holder,data,pos,bottomPos);
            } else if (data.getVoucherUseStatus()== VoucherUseStatus.已转赠){
                MyVoucherGiveFragmentViewDelegate delegate = new MyVoucherGiveFragmentViewDelegate();
                delegate.onBindData(viewType,holder,data,pos,bottomPos);
            }
        } else if (t.getUiType()==VoucherUiType.领劵中心) {
            //优惠券中心
            viewHolder.voucherCenterAllLayout.setVisibility(View.VISIBLE);
            // The cast relies on items of this UI type being VoucherCenterBean.
            VoucherCenterBean data = (VoucherCenterBean) t;

            if (pos>0) {
                if (((SwVoucherListActivity) getActivity()).getAdapter().getItem(pos-1).getUiType()==VoucherUiType.领劵中心){
                    viewHolder.voucherCenterAllTitle.setVisibility(View.GONE);
                } else {
                    viewHolder.voucherCenterAllTitle.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.voucherCenterAllTitle.setVisibility(View.VISIBLE);
            }

            viewHolder.voucherCentertitle.setText(data.getWayName());
            // Start time A and end time B give the text "有效期：A 至 B".
            viewHolder.voucherCenterdate.setText("有效期："+data.getStartTime()+" 至 "+data.getEndTime());

            // equals is called on the enum value, so a null wayStatus falls through to the log
            // branch. That branch only logs, leaving the button's text and background from the
            // row's previous bind.
            if (VoucherStatus.未开始.getValue().equals(data.getWayStatus())){
                viewHolder.buttonTv.setText("未开始");
                viewHolder.buttonTv.setBackgroundResource(R.drawable.bg_blue_gray_big);
            } else if (VoucherStatus.立即领取.getValue().equals(data.getWayStatus())){
                viewHolder.buttonTv.setText("立即领取");
                viewHolder.buttonTv.setBackgroundResource(R.drawable.bg_blue_big);
            } else if (VoucherStatus.已领取.getValue().equals(data.getWayStatus())){
                viewHolder.buttonTv.setText("已领取");
                viewHolder.buttonTv.setBackgroundResource(R.drawable.bg_gray_big);
            } else if (VoucherStatus.已抢完.getValue().equals(data.getWayStatus())){
                viewHolder.buttonTv.setText("已抢完");
                viewHolder.buttonTv.setBackgroundResource(R.drawable.bg_gray_big);
            } else if (VoucherStatus.已结束.getValue().equals(data.getWayStatus())){
                viewHolder.buttonTv.setText("已结束");
                viewHolder.buttonTv.setBackgroundResource(R.drawable.bg_gray_big);
            } else {
                LogUtils.i("wq 1020 bean.getWayStatus():"+data.getWayStatus());
            }
        }

        // Set on every bind so recycled rows reset. For example, with bottomPos 5, bottomView
        // shows only at pos 4.
        if (pos == bottomPos-1) {
            viewHolder.bottomView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Extends the unused-voucher holder so the per-status delegates can bind into it. Its own
     * fields are filled by ButterKnife.bind after the parent constructor has run.
     */
    public class ViewHolder extends MyVoucherUnuseFragmentViewDelegate.ViewHolder {
        TextView voucherCentertitle;
        TextView voucherCenterdate;
        TextView buttonTv;
        LinearLayout voucherCenterAllLayout;
        TextView myVoucherAllTitle;
        TextView voucherCenterAllTitle;
        LinearLayout myVoucherAllLayout;
        View bottomView;

        ViewHolder(View v, IRecycleViewBind iRecycleViewBind) {
            super(v, iRecycleViewBind);
            ButterKnife.bind(this, v);
        }
    }

}
