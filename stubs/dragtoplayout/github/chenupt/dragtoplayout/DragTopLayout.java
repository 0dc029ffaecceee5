// Stand-in for DragTopLayout: a top view (first child) over a content view (second child) that is dragged up to cover it or down to show it.
package github.chenupt.dragtoplayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The content sits below the top view, shifted by an offset between 0 (top view covered) and the
 * top view's height (shown); overDrag lets a drag go past that height, springing back on release,
 * where the content settles at whichever end is nearer. Touch mode off passes every touch to the children.
 */
public class DragTopLayout extends FrameLayout {
    private boolean overDrag = true;
    private boolean touchMode = true;
    private int offset = -1;
    private final int touchSlop;
    private float downY, lastY;
    private boolean dragging;

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DragTopLayout setOverDrag(boolean overDrag) {
        this.overDrag = overDrag;
        return this;
    }

    public boolean isOverDrag() {
        return overDrag;
    }

    public DragTopLayout setTouchMode(boolean shouldIntercept) {
        touchMode = shouldIntercept;
        return this;
    }

    private int topHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    /** True while the top view is fully shown. */
    public boolean isOpened() {
        return offset >= topHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        if (offset < 0 || (!dragging && offset > topHeight())) offset = topHeight();
        View content = getChildAt(1);
        content.layout(content.getLeft(), offset, content.getRight(), offset + content.getMeasuredHeight());
    }

    private void moveTo(int newOffset) {
        int max = overDrag ? topHeight() + getHeight() / 4 : topHeight();
        offset = Math.max(0, Math.min(max, newOffset));
        if (getChildCount() > 1) {
            View content = getChildAt(1);
            content.offsetTopAndBottom(offset - content.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchMode || getChildCount() < 2) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && ((dy < 0 && offset > 0) || (dy > 0 && offset < topHeight() + (overDrag ? 1 : 0)))) {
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
        if (!touchMode || getChildCount() < 2) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(offset + (int) (ev.getY() - lastY));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveTo(offset * 2 >= topHeight() ? topHeight() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
