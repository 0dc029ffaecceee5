package cn.wq.baseActivity.base.ui.interfaces;

/**
 * Fragment的tab
 */
public interface ITabFragment {

    /**
     * 获取标题的Title
     */
    String getTitle();

}
