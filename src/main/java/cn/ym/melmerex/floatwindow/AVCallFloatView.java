/*
 * A FrameLayout for a floating window that inflates float_window_layout and fills its title and
 * content text views. Callers supply the window layout params and a showing flag, and register a
 * click callback on the content area.
 */
package cn.ym.melmerex.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ym.melmerex.R;

public class AVCallFloatView extends FrameLayout {

    private static final String TAG = "AVCallFloatView";
    private CheckListener checkListener;
    private TextView mTitle;
    private TextView mContent;
    private View mContentArea;

    private boolean isAnchoring = false;

    /**
     * 记录是否正在显示
     */
    private boolean isShowing = false;

    private WindowManager windowManager = null;

    /**
     * 小悬浮窗的参数
     */
    private WindowManager.LayoutParams mParams = null;

    /**
     * 记录当前手指位置在屏幕上的横坐标值
     */
    private float xInScreen;

    /**
     * 记录当前手指位置在屏幕上的纵坐标值
     */
    private float yInScreen;

    /**
     * 记录手指按下时在屏幕上的横坐标的值
     */
    private float xDownInScreen;

    /**
     * 记录手指按下时在屏幕上的纵坐标的值
     */
    private float yDownInScreen;

    /**
     * 记录手指按下时在小悬浮窗的View上的横坐标的值
     */
    private float xInView;

    /**
     * 记录手指按下时在小悬浮窗的View上的纵坐标的值
     */
    private float yInView;

    public AVCallFloatView(Context context) {
        super(context);
        initView();
    }

    /**
     * Inflates with a null parent, so the layout's root is added by addView as this view's only
     * child. The title, content and content-area views must exist in that layout, or check and
     * setView fail on null.
     */
    private void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout, null);
        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mContentArea = view.findViewById(R.id.ll_content);
        addView(view);

    }

    /**
     * Only stores the params; nothing in this class hands them to the WindowManager.
     */
    public void setParams(WindowManager.LayoutParams mParams) {
        this.mParams = mParams;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * Each call replaces any earlier click listener on the content area. The callback runs only
     * when that area is tapped, and a null callback makes the tap do nothing.
     */
    public void check(final CheckListener checkListener) {
        mContentArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onCheck();
                }
            }
        });
    }

    /**
     * Sets both texts in one call. Like any TextView update, it must run on the UI thread.
     */
    public void setView(String title, String content) {
        mTitle.setText(title);
        mContent.setText(content);
    }

    /**
     * 点击内容区域时的监听接口
     */
    public interface CheckListener {

        void onCheck();
    }


}
