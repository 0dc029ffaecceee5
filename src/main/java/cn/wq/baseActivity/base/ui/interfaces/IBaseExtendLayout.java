/*
 * One getter for a ViewGroup that extends the base content layout.
 */
package cn.wq.baseActivity.base.ui.interfaces;

import android.view.ViewGroup;

/**
 * 列表Layout的拓展
 */

public interface IBaseExtendLayout {

    ViewGroup getBaseExtendContentLayout();
}
