/*
 * Supplies the row views for the u79fbu6c11u8bfeu5802FragmentList fragment. It reuses the
 * item_ym_ketang_list layout, YmKeTangFragmentViewDelegate.ViewHolder, and that delegate's binding
 * code, so these rows render the same way that delegate renders LessonBean items. getViewHolder
 * creates the holder, and onBindData forwards each non-null bean.
 */
package cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.activity.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.YmKeTangFragmentViewDelegate;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

public class u79fbu6c11u8bfeu5802FragmentListViewDelegate extends
        BaseRecycleListDataViewDelegate<HomePageBean.LessonBean> {
    @Override
    public void initWidget() {
        super.initWidget();
        // The toolbar title is the class's simple name, and the colors come from the base
        // resources. The fragment hides this toolbar after its view is created.
        setToolbarTitle(getClass().getSimpleName());
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the list. The holder type built here is what the
        // fragment's onViewHolderListener casts to.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ym_ketang_list, parent, false);
        YmKeTangFragmentViewDelegate.ViewHolder holder =
                new YmKeTangFragmentViewDelegate.ViewHolder(view, iRecycleViewBind);
        return holder;
    }

    @Override
    public void onBindData(int flag, BaseViewHolder viewHolder, HomePageBean.LessonBean bean,
                           int postion, int itemViewType) {
        // A null bean leaves the row exactly as it was last bound.
        if (bean == null) {
            return;
        }
        // A fresh YmKeTangFragmentViewDelegate is created on each bind only to reuse its
        // onBindData, with all arguments passed through unchanged.
        new YmKeTangFragmentViewDelegate().onBindData(flag, viewHolder, bean, postion, itemViewType);
    }
}
