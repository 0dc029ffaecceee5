/*
 * Builds a list screen whose rows show SysPowerManageBean items through data binding, with a
 * header and a footer placed in the base list's extend layouts. Rows are inflated through
 * DataBindingUtil in getViewHolder, and onBindData later recovers that same binding from the row
 * view, so both methods must keep using the data-binding inflate. The footer holds the yszc view,
 * which hands the hosting activity to CommonModle.go隐私政策 when tapped.
 */
package cn.ym.melmerex.activity.user.preseter.u7cfbu7edfu6743u9650u7ba1u7406.activity.view;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.SysPowerManageBean;
import cn.ym.melmerex.databinding.ItemActivitySysPowerManageBinding;
import cn.ym.melmerex.databinding.ItemActivitySysPowerManageBottomBinding;
import cn.ym.melmerex.databinding.ItemActivitySysPowerManageTopBinding;
import cn.ym.melmerex.modle.CommonModle;

public class SysPowerManageViewDelegate extends BaseRecycleListDataViewDelegate<SysPowerManageBean>{
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("系统权限");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back,"");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);

        // Inflated with no parent and attachToRoot false, so the root has no parent yet and can be
        // added to the foot container by hand; a root that already had a parent would make that
        // addView call throw.
        ItemActivitySysPowerManageBottomBinding bindingBottom = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.item_activity_sys_power_manage_bottom, null, false);
        this.getExtendFootLayout().addView(bindingBottom.getRoot());

        // The cast in the handler requires the hosting activity to be a BaseActivity.
        bindingBottom.yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonModle.go隐私政策((BaseActivity) getActivity());
            }
        });

        // The header gets no variables and no listeners; it only fills the head container above
        // the rows.
        ItemActivitySysPowerManageTopBinding bindingHead = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.item_activity_sys_power_manage_top, null, false);
        this.getExtendHeadLayout().addView(bindingHead.getRoot());
    }
    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindData find it again with getBinding.
        ItemActivitySysPowerManageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.item_activity_sys_power_manage, parent, false);
        return new BaseViewHolder(binding.getRoot(),iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder holder, SysPowerManageBean item, int layoutPosition, int dataItemCount) {
        // Null items are skipped, so the row keeps whatever it last showed.
        if (item == null) {
            return;
        }
        // Returns the binding created in getViewHolder; a row inflated any other way would give
        // null here.
        ItemActivitySysPowerManageBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setBean(item);
        // Applies the new bean now rather than on the next frame, so a recycled row does not show
        // the previous item's values while it is laid out.
        binding.executePendingBindings();
    }

    public class ViewHolder extends BaseViewHolder{
        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView,iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }

}
