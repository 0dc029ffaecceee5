/*
 * A small red pill-shaped badge that shows an unread count. It styles itself in the constructor,
 * and setNoRead then shows or hides it.
 */
package cn.wq.baseActivity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 未读数红点：数量大于0时显示（超过99显示99+），否则隐藏
 */
public class NoReadView extends TextView {

    public NoReadView(Context context) {
        // Delegates so the XML and code paths share the same styling.
        this(context, null);
    }

    public NoReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        // Converts 4dp of horizontal padding to pixels, e.g. density 3.0 gives 12px; vertical
        // padding is 0.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 100px radius is more than half the height of a 10sp text badge, so the corners round
        // into a pill or circle.
        background.setCornerRadius(100);
        setBackgroundDrawable(background);
    }

    public void setNoRead(int noRead) {
        if (noRead > 0) {
            // For example, 5 shows "5" and 150 shows "99+"; zero or a negative count clears the
            // text and uses GONE, so the badge also frees its layout space.
            setText(noRead > 99 ? "99+" : String.valueOf(noRead));
            setVisibility(View.VISIBLE);
        } else {
            setText("");
            setVisibility(View.GONE);
        }
    }
}
