/*
 * Single getter for a list's RecycleViewDataAdapter, built lazily by the list bases.
 */
package cn.wq.baseActivity.base.interfaces.list;

import cn.wq.baseActivity.view.pullRecycleView.RecycleViewDataAdapter;

/**
 * 列表信息
 */

public interface IRecycleAdapter {
    RecycleViewDataAdapter getAdapter();
}
