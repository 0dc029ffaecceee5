/*
 * Per-item listener hook that the list bases call right after binding, with the view position,
 * holder, item and data position.
 */
package cn.wq.baseActivity.base.ui.interfaces;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

/**
 * item的点击事件
 */

public interface IItemListenter<Data> {

    void onViewHolderListener(int position, BaseViewHolder baseViewHolder, Data data, int dataPosition);

}
