// Stand-in for FlycoBanner's BaseBanner: pages through its items in a ViewPager, scrolling by itself.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are 0..size-1 (no endless wrap); the auto scroll goes on to the next page every
 * 5 seconds (paused while detached) and from the last back to the first. The indicator (onCreateIndicator) sits at the bottom.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * The delay and period are fixed at 5 s, and no XML attributes are read. The library's delay
     * and period can instead be set.
     */
    private static final long PERIOD_MS = 5000;
    protected Context context;
    protected List<E> list = new ArrayList<>();
    protected DisplayMetrics dm;
    private final ViewPager viewPager;
    private final TextView titleView;
    private View indicator;
    private OnItemClickL onItemClickL;
    private boolean scrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!scrolling || list.size() < 2) return;
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size());
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public BaseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dm = context.getResources().getDisplayMetrics();
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(titleView, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentIndicator(position);
                onTitleSlect(titleView, position);
            }
        });
    }

    public abstract View onCreateItemView(int position);

    public abstract View onCreateIndicator();

    public abstract void setCurrentIndicator(int position);

    /** Called with the (initially hidden) title bar when a page is selected. */
    public void onTitleSlect(TextView tv, int position) {
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        this.list = list == null ? new ArrayList<E>() : list;
        return (T) this;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setOnItemClickL(OnItemClickL l) {
        onItemClickL = l;
    }

    /** Shows the source's pages and starts the auto scroll. */
    public void startScroll() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View v = onCreateItemView(position);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickL != null) onItemClickL.onItemClick(position);
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicator != null) removeView(indicator);
        indicator = onCreateIndicator();
        if (indicator != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            addView(indicator, lp);
        }
        if (!list.isEmpty()) {
            setCurrentIndicator(0);
            onTitleSlect(titleView, 0);
        }
        pauseScroll();
        scrolling = true;
        handler.postDelayed(next, PERIOD_MS);
    }

    public void pauseScroll() {
        scrolling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, PERIOD_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
