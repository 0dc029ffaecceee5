/*
 * A RecyclerView that adds a ListView-style setSelection to scroll an item to the top.
 */
package cn.wq.baseActivity.view.pullRecycleView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 列表页的RecyclerView
 */
public class PullRecycleView extends RecyclerView {

    public PullRecycleView(Context context) {
        super(context);
    }

    public PullRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 把第position项滚到顶部
     */
    public void setSelection(int position) {
        // With a LinearLayoutManager (GridLayoutManager included), offset 0 puts the item's top at
        // the list's top. Other managers only scroll far enough to make the item visible.
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
