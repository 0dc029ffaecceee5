/*
 * Holder factory that also receives the IRecycleViewBind; the list bases cast their view delegate
 * to this type.
 */
package cn.wq.baseActivity.base.interfaces.list;

import android.view.ViewGroup;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

/**
 * 列表的viewHolder与数据的绑定
 */

public interface IRecycleViewViewHolder {

    BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind);

}
