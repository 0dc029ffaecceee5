// Stand-in for XRefreshView's XRefreshViewFooter: the load-more row at the end of a list.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row of a small spinner and a label, where setState shows the spinner only while loading, and any
 * state other than loading or complete gets the ready label.
 */
public class XRefreshViewFooter extends LinearLayout {
    public static final int STATE_READY = 0, STATE_LOADING = 1, STATE_COMPLETE = 2;
    private final ProgressBar progress;
    private final TextView text;
    private int state = -1;

    public XRefreshViewFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(progress);
        addView(text);
        setState(STATE_READY);
    }

    public void setState(int state) {
        this.state = state;
        progress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        text.setText(state == STATE_LOADING ? "正在加载..." : state == STATE_COMPLETE ? "没有更多数据了" : "上拉加载更多");
    }

    public int getState() {
        return state;
    }
}
