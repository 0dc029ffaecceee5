/*
 * Creates a BaseViewHolder for the given parent and view type number.
 */
package cn.wq.baseActivity.base.interfaces.list;

import android.view.ViewGroup;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

/**
 * 列表的viewHolder与数据的绑定
 */

public interface IRecycleView {

    BaseViewHolder getViewHolder(ViewGroup parent, int viewType);

}
