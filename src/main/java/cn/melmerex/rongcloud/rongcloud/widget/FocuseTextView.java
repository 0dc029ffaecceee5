/*
 * A single-line TextView whose overflowing text scrolls as a marquee for as long as it is shown,
 * because it always reports itself focused and passes only focus gains to TextView.
 */
package cn.melmerex.rongcloud.rongcloud.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class FocuseTextView extends TextView {

    private static final String TAG = "FocuseTextView";

    public FocuseTextView(Context context) {
        this(context, null);
    }

    public FocuseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Log.d(TAG, "onFocusChanged:" + focused);
        // Focus losses are only logged, so the marquee keeps running after focus moves elsewhere.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        Log.d(TAG, "onWindowFocusChanged:" + focused);
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee only while focused, so always returning true keeps the text
        // scrolling.
        return true;
    }

}
