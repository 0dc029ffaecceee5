/*
 * An ImageView that can draw a rectangular border over its image and that loads remote images with
 * Glide. setBorderWidthDP converts the width from dp once and stores it in pixels, and onDraw
 * draws the border only while that width is positive. setImageView acts on the view it is passed,
 * which need not be this one.
 */
package cn.melmerex.rongcloud.rongcloud.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import melmerex.request.utils.Config;

/**
 * 头像、列表图片用的ImageView：可加边框，并负责按地址加载网络图片。
 */
public class SelectableRoundedImageView extends ImageView {

    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#dfdfdf");

    /**
     * Stored in pixels; 0, the default, means no border.
     */
    private float mBorderWidth = 0;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(DEFAULT_BORDER_COLOR);
    }

    /**
     * 边框宽度，单位dp；0为不画边框
     */
    public void setBorderWidthDP(float width) {
        // Example: 1 dp at density 3 gives a 3 px width.
        float scaledWidth = getResources().getDisplayMetrics().density * width;
        // An unchanged width returns early and skips a redraw.
        if (mBorderWidth == scaledWidth) {
            return;
        }
        mBorderWidth = scaledWidth;
        mBorderPaint.setStrokeWidth(mBorderWidth);
        invalidate();
    }

    /**
     * 加载图片。相对路径前面拼上图片服务器地址；地址为空时显示默认图，加载中和失败时也显示默认图。
     *
     * @param context    上下文
     * @param url        图片地址（完整地址或相对路径）
     * @param view       显示的控件
     * @param defaultRes 默认图
     * @param width      解码宽度（像素）
     * @param height     解码高度（像素）
     */
    public void setImageView(Context context, String url, SelectableRoundedImageView view, int defaultRes, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            // 复用的行上可能还有没完成的加载，先取消
            Glide.clear(view);
            view.setImageResource(defaultRes);
            return;
        }
        // Anything without an http or https scheme is treated as a path on the image server, so
        // a/b.png becomes the configured base address followed by a/b.png.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = Config.SERVICE_PIC_SHOW_URL + url;
        }
        // Glide gets the application context, so the load is bound to the application rather than
        // to an activity; the same default image serves as placeholder and error image, and
        // override decodes at the given pixel size.
        Glide.with(context.getApplicationContext())
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .override(width, height)
                .into(view);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderWidth > 0) {
            // A stroke is centered on its path, so insetting by half the width keeps the whole
            // border inside the view: a 6 px border is drawn on a rectangle from 3 to width minus
            // 3.
            float half = mBorderWidth / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
