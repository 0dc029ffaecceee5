/*
 * Marks a header progress item as view type 头部_顾问; the type is the only thing it supplies.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;

/**
 * 用户头部显示的类
 */
public class ProgressHeadGuwenBean implements  BaseProgress {

    @Override
    public TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType() {
        return TabProgressFragmentViewDelegate.ViewTypeEnum.头部_顾问;
    }

}
