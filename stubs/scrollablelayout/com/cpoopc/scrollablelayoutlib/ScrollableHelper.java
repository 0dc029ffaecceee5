// Stand-in for ScrollableLayout's ScrollableHelper: knows which inner view scrolls and whether it is at its top.
package com.cpoopc.scrollablelayoutlib;

import android.view.View;

public class ScrollableHelper {
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer current;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        current = container;
    }

    public View getScrollableView() {
        return current == null ? null : current.getScrollableView();
    }

    /** True when there is no scrollable view or it cannot scroll further up. */
    public boolean isTop() {
        View v = getScrollableView();
        return v == null || !v.canScrollVertically(-1);
    }
}
