// Stand-in for base-adapter's ItemViewDelegate (the modified form the app calls): one row type of a MultiItemTypeAdapter.
package com.zhy.adapter.abslistview.base;

import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(int position, List<T> datas);

    void convert(ViewHolder holder, T item, int position, List<T> datas);
}
