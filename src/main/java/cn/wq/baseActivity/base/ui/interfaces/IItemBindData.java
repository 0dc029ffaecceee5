/*
 * Per-item binding callback given both positions, the item itself and the list's total size.
 */
package cn.wq.baseActivity.base.ui.interfaces;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

/**
 * item绑定
 */

public interface IItemBindData<Data> {

    void onBindData(int viewPosition, BaseViewHolder baseViewHolder, Data data, int dataPosition, int dataSize);

}
