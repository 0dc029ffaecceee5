package cn.wq.baseActivity.base.ui.list;

import cn.wq.baseActivity.base.ui.interfaces.IItemBindData;

/**
 * 列表的UI
 */

public abstract class BaseRecycleListDataViewDelegate<Data> extends BaseRecycleListViewDelegate implements IItemBindData<Data> {
}
