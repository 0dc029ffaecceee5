/*
 * GridLayoutManager with only the context and span count constructor, so it is vertical and not
 * reversed.
 */
package cn.wq.baseActivity.view.pullRecycleView.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
