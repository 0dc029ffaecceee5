/*
 * A two-state toggle drawn entirely in onDraw. CompoundButton keeps the checked state and flips it
 * on click. Each draw reads isChecked to pick the track color and the side of the thumb, with no
 * animation between the two positions.
 */
package cn.melmerex.rongcloud.rongcloud.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关按钮：点一下切换选中状态（CompoundButton 的 setChecked / OnCheckedChangeListener），
 * 画成圆角轨道加圆形滑块，选中时滑块在右边。
 */
public class SwitchButton extends CompoundButton {

    /**
     * Preferred size in dp, converted to pixels in onMeasure; the parent's measure spec can still
     * override it.
     */
    private static final int WIDTH_DP = 51;
    private static final int HEIGHT_DP = 31;
    private static final int COLOR_ON = Color.parseColor("#286EDC");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view must be clickable for CompoundButton to toggle on tap.
        setClickable(true);
        // Removing the default check drawable and background leaves only what onDraw paints.
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2 the preferred size
        // is 102 by 62 px, and resolveSize keeps it unless the spec is exact or sets a smaller
        // limit.
        int width = resolveSize((int) (WIDTH_DP * density + 0.5f), widthMeasureSpec);
        int height = resolveSize((int) (HEIGHT_DP * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Using half the height as the corner radius makes both ends of the track fully round.
        float radius = h / 2;
        // 轨道
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 滑块
        float inset = h / 16;
        float thumbRadius = radius - inset;
        // The thumb center sits one radius from the left edge when off and one radius from the
        // right edge when checked, and is centered vertically.
        float cx = isChecked() ? w - radius : radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, thumbRadius, mPaint);
    }
}
