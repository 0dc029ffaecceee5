// Stand-in for ScrollableLayout: a vertical layout whose first child (the header) scrolls away before the inner list scrolls.
package com.cpoopc.scrollablelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Children below the header get the layout's full height, so with the header scrolled off they
 * fill it. A vertical drag moves the layout while the header is not fully off (finger up), or while
 * it is not fully back and the helper's scrollable view is at its top (finger down); otherwise
 * the drag goes to the children.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private float downY, lastY;
    private boolean dragging;
    private int maxScroll;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        if (header == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxScroll = 0;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxScroll = header.getMeasuredHeight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxScroll, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        if (getScrollY() > maxScroll) scrollTo(0, maxScroll);
    }

    private boolean wants(float dy) {
        return (dy < 0 && getScrollY() < maxScroll) || (dy > 0 && getScrollY() > 0 && helper.isTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && wants(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = (int) Math.max(0, Math.min(maxScroll, getScrollY() - (ev.getY() - lastY)));
                scrollTo(0, target);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
