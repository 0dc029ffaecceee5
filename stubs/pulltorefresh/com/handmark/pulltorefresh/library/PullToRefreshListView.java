// Stand-in for Android-PullToRefresh's PullToRefreshListView: a ListView with a loading row as its first header and last footer.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/** As in the original, the header row counts in item positions (the first data row is position 1). */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
    private TextView headerLabel, footerLabel;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView loadingRow(ListView lv, boolean header) {
        FrameLayout row = new FrameLayout(getContext());
        TextView label = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        // The label text is fixed, with no pull or release labels. The library's loading layouts
        // show text that changes while pulling, and it can be set through ILoadingLayout.
        label.setText("加载中...");
        label.setVisibility(View.GONE);
        row.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (header) lv.addHeaderView(row, null, false);
        else lv.addFooterView(row, null, false);
        return label;
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context, attrs);
        lv.setId(View.NO_ID);
        headerLabel = loadingRow(lv, true);
        footerLabel = loadingRow(lv, false);
        return lv;
    }

    @Override
    protected void onRefreshing(boolean atStart) {
        (atStart ? headerLabel : footerLabel).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onReset() {
        headerLabel.setVisibility(View.GONE);
        footerLabel.setVisibility(View.GONE);
    }
}
