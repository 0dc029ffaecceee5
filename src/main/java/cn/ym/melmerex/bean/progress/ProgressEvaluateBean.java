/*
 * Marks a progress item whose view type is 移民评估; the object carries no data of its own.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;

public class ProgressEvaluateBean implements BaseProgress {

    @Override
    public TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType() {
        return TabProgressFragmentViewDelegate.ViewTypeEnum.移民评估;
    }


}
