/*
 * One switch setting whether the toolbar offers search.
 */
package cn.wq.baseActivity.base.interfaces.list;

/**
 * toolbar 搜索
 */

public interface IToolbarSearch {

    void setNeedSearchToolbar(boolean needSearch);
}
