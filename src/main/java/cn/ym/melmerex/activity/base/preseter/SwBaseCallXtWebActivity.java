/*
 * A web page activity that adds a bottom collect/contact bar and a floating call button to the
 * collect-and-share web base. On every web view scroll the floating button slides right by a fixed
 * distance. A delayed handler message brings it back once scrolling has paused for two seconds.
 * The floating button and the bar's call item both dial the service line through PhoneUtil. The
 * bar's collect item reuses the inherited collect() flow, and updateCollect restyles that item.
 */
package cn.ym.melmerex.activity.base.preseter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.view.MyWebView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.view.CollectCalllXTWebViewDelegate;

import com.andview.refreshview.utils.LogUtils;

/**
 * 收藏和联系小途的webview
 */
public abstract class SwBaseCallXtWebActivity extends SwCollectShareWebActivity implements MyWebView.OnScrollChangedCallback {
    /**
     * Marks whether the button is currently hidden or moving out. onScroll and the handler flip it
     * so that each animation starts only once per transition.
     */
    boolean isHide = false;
    ObjectAnimator animatorHide;
    ObjectAnimator animatorShow;
    /**
     * Idle time in milliseconds after the last scroll before the button slides back.
     */
    private int delayedTime = 2000;
    /**
     * Horizontal offset that the animators apply as translationX, derived from 100 by
     * DisplayUtil.getScreenRealLength.
     */
    private float translation_distance = DisplayUtil.getScreenRealLength(100);

    /**
     * The cast is valid only because getDelegateClass returns CollectCalllXTWebViewDelegate.
     */
    public void setNeedBottomCollectAndCallXt(boolean needBottomCollectAndCallXt){
        ((CollectCalllXTWebViewDelegate) getViewDelegate()).setNeedBottomCollectAndCallXt(needBottomCollectAndCallXt);
    }

    @Override
    protected void updateCollect() {
        // super first sets the toolbar icon; this override then also syncs the bottom bar's
        // collect label, colour and icon with isCollect.
        super.updateCollect();
        if (isCollect) {
            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setText("已收藏");

            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setTextColor(Color.parseColor("#999999"));
            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection_pressed, 0, 0);
        } else {
            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setText("收藏");

            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setTextColor(Color.parseColor("#333333"));
            getViewDelegate().getTextView(R.id.collectCallxtLayoutCollect).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_collection, 0, 0);
        }
    }

    @Override
    protected Class getDelegateClass() {
        return CollectCalllXTWebViewDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and added to the delegate's extended content
        // layout, so getView can find R.id.flowWindow on the next line.
        flowWindowLayout = LayoutInflater.from(This).inflate(R.layout.flow_window, null);
        getViewDelegate().getBaseExtendContentLayout().addView(flowWindowLayout);
        mFlowWindow = (ImageView) getView(R.id.flowWindow);

        // Both animators are created once and reused. Hide moves from 0 to the offset, and show
        // moves back from the offset to 0.
        animatorHide = ObjectAnimator.ofFloat(mFlowWindow, "translationX", 0, translation_distance);
        animatorShow = ObjectAnimator.ofFloat(mFlowWindow, "translationX", translation_distance, 0);

        mFlowWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(SwBaseCallXtWebActivity.this.This);
            }
        });
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        ((WebViewDelegate) getViewDelegate()).webView.addOnScrollChangedCallback(this);
        // The bar items are looked up and bound only when the inflated layout contains them.
        if (getView(R.id.collectCallxtLayoutCall) != null) {
            getView(R.id.collectCallxtLayoutCall).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtil.callService(SwBaseCallXtWebActivity.this.This);
                }
            });
        }

        if(getView(R.id.collectCallxtLayoutCollect) != null){
            getView(R.id.collectCallxtLayoutCollect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    collect();
                }
            });
        }
    }

    /**
     * Message 1 means the scroll has paused long enough. It slides the button back in over one
     * second, cancelling any hide animation that is still running.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (isHide) {
                        isHide = false;
                        animatorHide.cancel();
                        animatorShow.setDuration(1000);
                        animatorShow.start();
                    }
                    break;
            }
        }
    };

    @Override
    public synchronized void onScroll(int l, int t, int oldl, int oldt) {
        LogUtils.i("wq 0513 l:" + l);
        LogUtils.i("wq 0513 t:" + t);
        LogUtils.i("wq 0513 oldl:" + oldl);
        LogUtils.i("wq 0513 oldt:" + oldt);
        LogUtils.i("wq 0513 -------------------------------------");

        // Only the first scroll of a burst starts the 500 ms hide animation; later scrolls only
        // push back the reshow timer.
        if (!isHide) {
            isHide = true;
            animatorShow.cancel();
            animatorHide.setDuration(500);
            animatorHide.start();
        }

        // Removing the pending message before sending restarts the countdown. For scrolls at 0,
        // 500 and 1200 ms, the button returns at 3200 ms.
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(1, delayedTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending reshow message so it cannot run after the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null);
    }

    private ImageView mFlowWindow;
    private View flowWindowLayout;

}
