/*
 * Progress items implement this to report their TabProgressFragmentViewDelegate view type.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;

public interface  BaseProgress {
     TabProgressFragmentViewDelegate.ViewTypeEnum getProgressType();

}
