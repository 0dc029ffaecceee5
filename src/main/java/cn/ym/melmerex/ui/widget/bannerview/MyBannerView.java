/*
 * Shows a banner of images from a list of URL strings, using BaseBanner for paging. Each page is
 * an ImageView as wide as the screen at a 750:410 ratio, loaded with Glide and falling back to a
 * default banner image. A tap reports the page position through onWqClick. Touch dispatch adds up
 * the horizontal and vertical movement since the finger went down and lets the parent intercept
 * only when the gesture is not mainly horizontal. No indicator or title is drawn.
 */
package cn.ym.melmerex.ui.widget.bannerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ym.melmerex.R;

import com.andview.refreshview.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;

public class MyBannerView extends BaseBanner<String, MyBannerView> {
    private ColorDrawable colorDrawable;

    public MyBannerView(Context context) {
        this(context, null);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIndicator() {
        return null;
    }

    @Override
    public void setCurrentIndicator(int position) {

    }

    @Override
    public View onCreateItemView(final int position) {
        ImageView imageView = new ImageView(context);
        String path = list.get(position);

        int mWidth = dm.widthPixels;
        // Float math keeps the fraction until the cast; a 1080-pixel-wide screen gives 1080 * 410
        // / 750 = 590.4, truncated to 590.
        int mHeight = (int) (mWidth * 410 * 1.0f / 750);    //图片宽高比为750:410
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mWidth, mHeight);
        imageView.setLayoutParams(lp);

        // A null or empty path skips Glide and shows the default image directly.
        if (!TextUtils.isEmpty(path)) {
            // The application context ties the load to the app rather than to the hosting screen's
            // lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .override(mWidth, mHeight)
                    .error(R.mipmap.bg_default_banner)
                    .placeholder(R.mipmap.bg_default_banner)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.bg_default_banner);
        }

        //设置点击监听
        imageView.setFocusable(false);
        imageView.setClickable(true);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured when the page was created, so each page
                // reports its own index.
                LogUtils.i("wq 1105 onClick:position:" + position);
                if (onWqClick != null) {
                    onWqClick.onClick(position);
                }
            }
        });
        return imageView;
    }

    @Override
    public void onTitleSlect(TextView tv, int position) {

    }

    /**
     * Tap listener for pages; null means taps are only logged.
     */
    onWqClick onWqClick;

    public void setOnWqClick(onWqClick onWqClick) {
        this.onWqClick = onWqClick;
    }

    public interface onWqClick {
        void onClick(int position);
    }


    private boolean mIsBeingDragged = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogUtils.i("wq 1107 onTouchEvent:" + ev.getAction());
        // Consumes every event that reaches the banner itself and keeps the parent from
        // intercepting, so these touches never fall through to the parent.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each event first blocks the parent; a MOVE that is not mainly horizontal releases it
        // again below.
        getParent().requestDisallowInterceptTouchEvent(true);
        requestDisallowInterceptTouchEvent(true);
        LogUtils.i("wq");
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                LogUtils.i("wq 1105 ACTION_MOVE");
                float curX = event.getX();
                float curY = event.getY();

                // Totals are absolute steps added since DOWN, so back-and-forth movement still
                // counts toward both axes.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // While this flag is true the direction test is skipped. It starts false and is
                // cleared only by UP or CANCEL.
                if (mIsBeingDragged) {
                    break;
                }

                // For example, 40 pixels across and 15 down gives 15 < 20, so the gesture is
                // treated as a swipe and the parent stays blocked; 40 across and 25 down lets the
                // parent intercept for a vertical scroll.
                if (yDistance < xDistance * 0.5) {//左右滑动
                    mIsBeingDragged = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    mIsBeingDragged = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;

            case MotionEvent.ACTION_DOWN:
                LogUtils.i("wq 1105 ACTION_DOWN");
                // DOWN resets the totals and the last point so each gesture is measured on its
                // own.
                yDistance = xDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtils.i("wq 1105 ACTION_CANCEL");
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.i("wq 1105 ACTION_UP");
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        // The parent class still receives every event, so paging works after the flags are set.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Movement totals and last touch point for the current gesture, set on DOWN and updated on
     * MOVE.
     */
    private float xDistance, yDistance, xLast, yLast;

}
