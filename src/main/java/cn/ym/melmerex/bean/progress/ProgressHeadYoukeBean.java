/*
 * Marks a header progress item as view type 头部_游客 and holds no data.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;

public class ProgressHeadYoukeBean implements  BaseProgress {

    @Override
    public TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType() {
        return TabProgressFragmentViewDelegate.ViewTypeEnum.头部_游客;
    }


}
