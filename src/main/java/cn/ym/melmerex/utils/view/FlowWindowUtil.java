/*
 * Builds a floating call-service button that slides off to the side while a list, RecyclerView or
 * WebView scrolls and slides back two seconds after scrolling stops. Each overload inflates the
 * same layout, keeps its hidden or shown state in the root view's tag, and shares that state
 * between a scroll listener and a Handler. A scroll event starts the hide animation if the button
 * is shown and reschedules message 1 for 2000 ms later. When message 1 fires with the tag still
 * true, the show animation runs and the tag resets. The returned view has no parent, so the caller
 * must add it to a layout.
 */
package cn.ym.melmerex.utils.view;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;

/**
 * 浮窗的工具类
 * <p>
 * 整个流程:
 * 移动(滚动) -> 隐藏 -> 等待(2s) -> 取消在隐藏的状态 -> 展示 -> 设置展示状态
 * 移动(滚动) -> 防止展示状态 -> 隐藏 -> 设置隐藏状态 -> 设置2s的等待动画
 */


public class FlowWindowUtil {

    /**
     * 2.RecyclerView的浮窗
     *
     * @param baseActivity
     * @param recyclerView
     * @return
     */
    public static View getFlowWindowView(final BaseActivity baseActivity, final RecyclerView recyclerView) {
        // Inflating with a null root gives a parentless view; the caller attaches it and supplies
        // its layout params.
        final View flowWindowLayout = LayoutInflater.from(baseActivity).inflate(R.layout.flow_window, null);
        ImageView flowWindowImage = (ImageView) flowWindowLayout.findViewById(R.id.flowWindow);
        // Tag is a Boolean: true once a hide has started and no show has run since, false while
        // shown; both the listener and the handler cast it back.
        flowWindowLayout.setTag(false);
        // Both animators move the image along translationX between 0 and this length, so hide and
        // show mirror each other.
        float distance = DisplayUtil.getScreenRealLength(200);
        final ObjectAnimator animatorShow = ObjectAnimator.ofFloat(flowWindowImage, "translationX", distance, 0);
        final ObjectAnimator animatorHide = ObjectAnimator.ofFloat(flowWindowImage, "translationX", 0, distance);

        // The Handler binds to the calling thread's Looper, so this must run on a thread with one,
        // normally the UI thread.
        Handler uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Despite its name, true here means the button is currently hidden and needs
                    // showing.
                    boolean isShow = (Boolean) flowWindowLayout.getTag();
                    if (isShow) {
                        //取消隐藏
                        flowWindowLayout.setTag(false);
                        // Cancelling the hide first keeps the two animators from driving
                        // translationX at the same time.
                        animatorHide.cancel();
                        //展示
                        animatorShow.setDuration(1000);
                        animatorShow.start();
                    }
                }
            }
        };

        // onScrollStateChanged fires on state transitions such as drag, settle and idle, not per
        // pixel, so the two-second wait restarts from the last transition.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a shown button starts hiding, so repeated events during a scroll don't
                // restart the 500 ms slide.
                if (!(boolean) flowWindowLayout.getTag()) {
                    //隐藏
                    flowWindowLayout.setTag(true);
                    //取消展示
                    animatorShow.cancel();
                    //隐藏
                    animatorHide.setDuration(500);
                    animatorHide.start();
                }

                // Removing the pending message before posting restarts the wait: a scroll at 0 ms
                // and another at 1500 ms give a single show at 3500 ms, and the button is fully
                // back at 4500 ms.
                if (uiHandler != null) {
                    //取消延迟任务
                    uiHandler.removeMessages(1);
                    //控制展示
                    uiHandler.sendEmptyMessageDelayed(1, 2000);
                }
            }

            // onScrolled has no effect on the button; only state changes drive it.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        flowWindowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image, shown or not, goes to PhoneUtil.callService with the hosting
                // activity.
                PhoneUtil.callService(baseActivity);
            }
        });
        return flowWindowLayout;
    }

    // ListView 针对api23 以上
    public static View getFlowWindowView(final BaseActivity baseActivity, final ListView listView) {
        final View flowWindowLayout = LayoutInflater.from(baseActivity).inflate(R.layout.flow_window, null);
        ImageView flowWindowImage = (ImageView) flowWindowLayout.findViewById(R.id.flowWindow);
        flowWindowLayout.setTag(false);
        float distance = DisplayUtil.getScreenRealLength(200);
        final ObjectAnimator animatorShow = ObjectAnimator.ofFloat(flowWindowImage, "translationX", distance, 0);
        final ObjectAnimator animatorHide = ObjectAnimator.ofFloat(flowWindowImage, "translationX", 0, distance);

        Handler uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    boolean isShow = (Boolean) flowWindowLayout.getTag();
                    if (isShow) {
                        //取消隐藏
                        flowWindowLayout.setTag(false);
                        animatorHide.cancel();
                        //展示
                        animatorShow.setDuration(1000);
                        animatorShow.start();
                    }
                }
            }
        };

        // View.setOnScrollChangeListener exists only from API 23, so below that no listener is set
        // and the button stays shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            listView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!(boolean) flowWindowLayout.getTag()) {
                        //隐藏
                        flowWindowLayout.setTag(true);
                        //取消展示
                        animatorShow.cancel();
                        //隐藏
                        animatorHide.setDuration(500);
                        animatorHide.start();

                    }

                    // Each scroll change pushes the pending show back by a full 2000 ms from this
                    // event.
                    if (uiHandler != null) {
                        //取消延迟任务
                        uiHandler.removeMessages(1);
                        //控制展示
                        uiHandler.sendEmptyMessageDelayed(1, 2000);
                    }

                }
            });
        }

        flowWindowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(baseActivity);
            }
        });
        return flowWindowLayout;
    }

    // WebView
    public static View getFlowWindowView(final BaseActivity baseActivity, final WebView webView) {
        final View flowWindowLayout = LayoutInflater.from(baseActivity).inflate(R.layout.flow_window, null);
        ImageView flowWindowImage = (ImageView) flowWindowLayout.findViewById(R.id.flowWindow);
        flowWindowLayout.setTag(false);
        // The WebView button slides a shorter length, from getScreenRealLength(100) instead of
        // 200.
        float distance = DisplayUtil.getScreenRealLength(100);
        final ObjectAnimator animatorShow = ObjectAnimator.ofFloat(flowWindowImage, "translationX", distance, 0);
        final ObjectAnimator animatorHide = ObjectAnimator.ofFloat(flowWindowImage, "translationX", 0, distance);

        Handler uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    boolean isShow = (Boolean) flowWindowLayout.getTag();
                    if (isShow) {
                        //取消隐藏
                        flowWindowLayout.setTag(false);
                        animatorHide.cancel();
                        //展示
                        animatorShow.setDuration(1000);
                        animatorShow.start();
                    }
                }
            }
        };

        // On devices below API 23 this WebView button never hides, because no scroll listener is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (!(boolean) flowWindowLayout.getTag()) {
                        //隐藏
                        flowWindowLayout.setTag(true);
                        //取消展示
                        animatorShow.cancel();
                        //隐藏
                        animatorHide.setDuration(500);
                        animatorHide.start();

                    }

                    // Same rescheduling as the other overloads: the show runs 2000 ms after the
                    // last scroll change.
                    if (uiHandler != null) {
                        //取消延迟任务
                        uiHandler.removeMessages(1);
                        //控制展示
                        uiHandler.sendEmptyMessageDelayed(1, 2000);
                    }

                }
            });
        }

        flowWindowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(baseActivity);
            }
        });
        return flowWindowLayout;
    }
}
