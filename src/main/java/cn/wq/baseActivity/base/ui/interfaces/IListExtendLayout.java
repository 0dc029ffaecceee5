/*
 * Three getters for ViewGroups that extend a list's content, header and footer areas.
 */
package cn.wq.baseActivity.base.ui.interfaces;

import android.view.ViewGroup;

/**
 * 列表Layout的拓展
 */

public interface IListExtendLayout {

    ViewGroup getExtendContentLayout();

    ViewGroup getExtendHeadLayout();

    ViewGroup getExtendFootLayout();
}
