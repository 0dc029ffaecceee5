package cn.wq.baseActivity.base.ui.list.fragments;

import cn.wq.baseActivity.base.ui.interfaces.ITabFragment;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataFragment;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;

/**
 * 作为ViewPager一页的列表Fragment，getTitle()为tab的标题
 */
public abstract class TabFragment<T extends BaseRecycleListDataViewDelegate<Data>, Data> extends BaseRecycleListDataFragment<T, Data>
        implements ITabFragment {
}
