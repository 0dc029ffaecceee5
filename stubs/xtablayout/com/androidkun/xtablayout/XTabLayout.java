// Stand-in for XTabLayout: a tab strip built from a ViewPager adapter's page titles, following the selected page.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    private final LinearLayout strip;
    private int mode = MODE_FIXED;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int selected = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager vp, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            watch(newAdapter);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        // Tab colors and other XML attributes are ignored here, unlike the library, which reads
        // them from the layout.
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setTabMode(MODE_FIXED);
    }

    /** MODE_FIXED: tabs share the width; MODE_SCROLLABLE: tabs take their own width and scroll. */
    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public void setupWithViewPager(ViewPager vp) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = vp;
        if (vp == null) {
            watch(null);
            return;
        }
        vp.addOnPageChangeListener(pageListener);
        vp.addOnAdapterChangeListener(adapterListener);
        watch(vp.getAdapter());
    }

    private void watch(PagerAdapter a) {
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = a;
        if (a != null) a.registerDataSetObserver(observer);
        populate();
    }

    private void populate() {
        strip.removeAllViews();
        selected = -1;
        int n = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < n; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) viewPager.setCurrentItem(index);
                    select(index);
                }
            });
            strip.addView(tab, tabParams());
        }
        if (n > 0) select(viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), n - 1));
    }

    private void select(int position) {
        if (position < 0 || position >= strip.getChildCount()) return;
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? 0xFF333333 : 0xFF999999);
        }
        final View tab = strip.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    /** The text of a tab, or null when there is no such tab. */
    public CharSequence getTabText(int position) {
        return position >= 0 && position < strip.getChildCount() ? ((TextView) strip.getChildAt(position)).getText() : null;
    }
}
