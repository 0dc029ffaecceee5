/*
 * Binds a holder using two indices: the view position, and the data position that selects the
 * item.
 */
package cn.wq.baseActivity.base.interfaces.list;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;

/**
 * 数据和UI具体的绑定
 */

public interface IRecycleViewBind {

    void onBindViewHolderData(int viewPosition, BaseViewHolder baseViewHolder, int dataPosition);

}
