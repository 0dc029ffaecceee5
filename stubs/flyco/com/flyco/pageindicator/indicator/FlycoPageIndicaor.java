// Stand-in for FlycoPageIndicator's FlycoPageIndicaor: a row of dots marking a ViewPager's page.
package com.flyco.pageindicator.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class FlycoPageIndicaor extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private int count;
    private int current;

    public FlycoPageIndicaor(Context context) {
        this(context, null);
    }

    public FlycoPageIndicaor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot size, gap and colours are fixed here (6 dp, white and translucent white), and
        // attrs are never read. The library's indicator takes these from its XML attributes.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, vp.getAdapter() == null ? 0 : vp.getAdapter().getCount());
    }

    /** realCount: number of real pages; pager positions are taken modulo it. */
    public void setViewPager(ViewPager vp, int realCount) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        viewPager = vp;
        count = realCount;
        vp.addOnPageChangeListener(this);
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        setCurrentItem(vp.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        if (count <= 0) return;
        current = item % count;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == current ? 0xFFFFFFFF : 0x88FFFFFF);
            getChildAt(i).setBackground(d);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
