/*
 * Shows a lesson detail web page with a header image and a small player bar, both driven by the
 * application-wide Aliyun VOD player. The static startActivity first fetches the lesson detail and
 * puts it in the intent, and initData reads it back into keTangDetailBean, which everything below
 * uses. Scrolling the web view collapses or expands the header with two animators and shows or
 * hides the player bar. Player listeners set in bindEvenListener copy the player state into
 * bofangState and the button icons, but only while the shared float window bean carries this
 * lesson's video id; onDestroy clears them. onPause and onResume show or hide the floating window
 * around this screen.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.bean.ShareBean;
import cn.wq.baseActivity.view.MyWebView;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.activity.common.preseter.SwFloatWindowActivity;
import cn.ym.melmerex.activity.home.preseter.SwYmKeTangTabActivity;
import cn.ym.melmerex.activity.web.view.KeTangDetailViewDelegate;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.bean.enums.BoFangStatus;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EbBoFangStatusUpdate;
import cn.ym.melmerex.bean.ketang.KeTangDetailBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.ketang.Apiu8bfeu5802u8be6u60c5;
import cn.ym.melmerex.request.utils.JsonBeanUtil;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;
import cn.ym.melmerex.utils.bofang.AliBoFangUtil;
import cn.ym.melmerex.utils.service.FloatService;
import cn.ym.melmerex.utils.show.ShowToast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.andview.refreshview.utils.LogUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

public class SwYmKeTangWebActivity extends SwBaseCallXtWebActivity {

    /**
     * Lesson detail read from the "keTangDetailBean" intent extra; onCreate and the scroll
     * callback use it without a null check, so the launch must supply it.
     */
    KeTangDetailBean keTangDetailBean;
    /**
     * Player state mirrored for this lesson; -1 means no known state, so a tap on the play button
     * starts a new playback (the last branch of its click handler).
     */
    int bofangState = -1;

    /**
     * The two animators are reused for every collapse and expand: the header height is headHeight
     * times the animated value, so 1 is fully shown and 0 is fully collapsed.
     */
    ValueAnimator animShow = ValueAnimator.ofFloat(0, 1);
    ValueAnimator animHide = ValueAnimator.ofFloat(1, 0);

    /**
     * Full header height, converted from the 422 design length, which matches the 750x422 header
     * image below.
     */
    int headHeight = DisplayUtil.getScreenRealLength(422);
    /**
     * True while the header is expanded; the scroll callback animates only when the scroll
     * direction disagrees with this flag.
     */
    boolean isShow = true;


    @Override
    protected void initData() {
        super.initData();

        keTangDetailBean = (KeTangDetailBean) getIntent().getSerializableExtra("keTangDetailBean");

    }

    @Override
    protected CollectType getCollectType() {
        return CollectType.移民课堂;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.移民课堂;
    }

    @Override
    public boolean isNeed动态标题和按钮() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fixes the header at its full height before the image loads, so the animators scale from
        // the same value that was laid out.
        ViewGroup.LayoutParams headLayoutParams = getView(R.id.headBgLayout).getLayoutParams();
        headLayoutParams.height = headHeight;
        getView(R.id.headBgLayout).setLayoutParams(headLayoutParams);
        ((SwImageView) getView(R.id.headBg)).setDesignImage(keTangDetailBean.getLessonPic(), 750, 422, R.mipmap.img_default_immigrationproject);


        setNeedBottomCollectAndCallXt(false);

        getViewDelegate().getBaseExtendContentLayout().setVisibility(View.GONE);

        // Any missing video or meta object in the non-video branch throws, and the catch hides the
        // player bar.
        try {
            // For file type "VIDIO" both the header and the player bar are hidden; the scroll
            // callback also returns early for this type, so the header stays hidden.
            if (TextUtils.equals(keTangDetailBean.getFileType(), "VIDIO")) {
                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.GONE);
                ((WebViewDelegate) getViewDelegate()).get(R.id.headBgLayout).setVisibility(View.GONE);
            } else {
                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.GONE);

                ((SwImageView) getViewDelegate().get(R.id.bofangImg)).setCornersRadius(8);
                ((SwImageView) getViewDelegate().get(R.id.bofangImg)).setDesignImage(keTangDetailBean.getLessonPic(), 128, 72, R.mipmap.img_default_banner);
                getViewDelegate().getTextView(R.id.bofangTitle).setText(keTangDetailBean.getLessonTitle());

                // The same formatted duration fills both the time label and the total label; the
                // progress label starts at zero and is updated by CurrentPosition info events.
                String boFangTimeStr = AliBoFangUtil.getBoFangTimeStr(keTangDetailBean.getVideo().getVideoMeta().getDuration());

                getViewDelegate().getTextView(R.id.bofangTime).setText(boFangTimeStr);
                getViewDelegate().getTextView(R.id.bofangTime进度).setText("00:00:00");
                getViewDelegate().getTextView(R.id.totalTime).setText(boFangTimeStr);
            }


        } catch (Exception e) {
            ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.GONE);
            e.printStackTrace();
        }


        // Highlights the speed option that matches AliBoFangUtil's current speed and closes the
        // speed menu.
        updateBofangSpeed();

        // The second left toolbar button opens the lesson tab screen.
        getViewDelegate().setToolbarLeftButtonTwo(R.mipmap.icon_detailspage_navbar_list, "移民课堂");
        getViewDelegate().setOnToolbarLeftButtonClickListenerTwo(new IUiInterface.BaseToolbarTwoButtonInterface.OnToolbarButtonTwoClickListener() {
            @Override
            public void onClick() {
                SwYmKeTangTabActivity.startActivity(This, null);
            }
        });

    }

    @Override
    protected Class getDelegateClass() {
        return KeTangDetailViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // A downward content scroll (dy > 0) collapses the header and shows the player bar; any
        // other scroll expands the header and hides the bar.
        getViewDelegate().getWebView().addOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy, int oldDx, int oldDy) {

                if (TextUtils.equals(keTangDetailBean.getFileType(), "VIDIO"))
                    return;

                if (dy > 0) {
                    LogUtils.i("wq 0615 隐藏");
                    // isShow is flipped before the animation starts, so later scroll events in the
                    // same direction return here; scrolls while either animator is running are
                    // ignored.
                    if (!isShow) return;
                    if (!animShow.isRunning() && !animHide.isRunning()) {

                        isShow = false;
                        animShow.cancel();
                        animHide.cancel();

                        animHide.setDuration(200);
                        // Each frame sets the header height to headHeight times the value, e.g.
                        // with headHeight 600 px a value of 0.25 gives 150 px; the player bar is
                        // made visible while the header collapses.
                        animHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {

                                float currentValue = (float) animation.getAnimatedValue();

                                LogUtils.i("wq 0615 隐藏 currentValue:" + currentValue);

                                ViewGroup.LayoutParams layoutParams = getView(R.id.headBgLayout).getLayoutParams();
                                layoutParams.height = (int) (headHeight * currentValue);

                                LogUtils.i("wq 0615 layoutParams.headHeight:" + layoutParams.height);

                                getView(R.id.headBgLayout).setLayoutParams(layoutParams);
                                // Requests a redraw after the height change of each frame.
                                getView(R.id.headBgLayout).invalidate();


                                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.VISIBLE);

                            }


                        });

                        animHide.start();
                    }


                } else {
                    LogUtils.i("wq 0615 显示");
                    // Mirror of the collapse branch: runs only when the header is collapsed and no
                    // animator is running.
                    if (isShow) return;
                    if (!animShow.isRunning() && !animHide.isRunning()) {

                        isShow = true;
                        animShow.cancel();
                        animHide.cancel();

                        animShow.setDuration(200);
                        // Each frame grows the header from 0 back to headHeight and hides the
                        // player bar again.
                        animShow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float currentValue = (float) animation.getAnimatedValue();

                                LogUtils.i("wq 0615 显示:" + currentValue);

                                ViewGroup.LayoutParams layoutParams = getView(R.id.headBgLayout).getLayoutParams();

                                layoutParams.height = (int) (headHeight * currentValue);

                                LogUtils.i("wq 0615 layoutParams.headHeight:" + layoutParams.height);

                                getView(R.id.headBgLayout).setLayoutParams(layoutParams);
                                getView(R.id.headBgLayout).invalidate();

                                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.GONE);

                            }

                        });

                        animShow.start();
                    }
                }
            }

        });


        // The three consult buttons open the special page, call the service line, and open the
        // eval page.
        getView(R.id.buttonYyzx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeSpecialAndEvalWeb.startActivitySpecial(This);
            }
        });

        getView(R.id.buttonDhzx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(This);
            }
        });

        getView(R.id.buttonFadz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeSpecialAndEvalWeb.startActivity(This);
            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.bofangButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Play button state machine: from started it pauses and sets paused at once,
                // without waiting for the state callback; from paused it resumes and leaves
                // bofangState to the state listener; any other state builds a float window bean
                // from the lesson's play auth, video id and title and starts a new playback, with
                // a toast when the video data is missing.
                if (bofangState == IPlayer.started) {
                    AliBoFangUtil.pauseBofang();

                    bofangState = IPlayer.paused;

                } else if (bofangState == IPlayer.paused) {
                    AliBoFangUtil.startBofang();
                } else {

                    try {

                        SwFloatWindowActivity.FloatWindowBean bean = new SwFloatWindowActivity.FloatWindowBean();
                        bean.setPlayAuth(keTangDetailBean.getVideo().getPlayAuth());
                        bean.setVid(keTangDetailBean.getVideo().getVideoMeta().getVideoId());
                        bean.setTitle(keTangDetailBean.getLessonTitle());
                        AliBoFangUtil.startBofang(bean);
                    } catch (Exception e) {
                        ShowToast.show("数据异常");
                        e.printStackTrace();
                    }

                }


            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.bofangButton进度).setOnClickListener(new View.OnClickListener() {
            // The progress bar's button reuses the main button through performClick, so both share
            // one state machine.
            @Override
            public void onClick(View v) {
                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangButton).performClick();
            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.bofangColse).setOnClickListener(new View.OnClickListener() {
            // Closing hides the player bar and pauses playback; a failing pause shows a toast
            // instead of crashing the click.
            @Override
            public void onClick(View v) {

                ((WebViewDelegate) getViewDelegate()).get(R.id.bofangBottomLayout).setVisibility(View.GONE);

                try {
                    AliBoFangUtil.pauseBofang();
                } catch (Exception e) {
                    ShowToast.show("数据异常");
                    e.printStackTrace();
                }

            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍速度).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the speed menu between visible and gone.
                if (((WebViewDelegate) getViewDelegate()).get(R.id.倍数Layout).getVisibility() == View.VISIBLE) {
                    ((WebViewDelegate) getViewDelegate()).get(R.id.倍数Layout).setVisibility(View.GONE);
                } else ((WebViewDelegate) getViewDelegate()).get(R.id.倍数Layout).setVisibility(View.VISIBLE);

            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数0_75).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each speed option sets the player speed, then updateBofangSpeed recolors the
                // options and closes the menu, and the option's own text is copied onto the speed
                // button.
                AliBoFangUtil.setBofangSpeed(0.75);
                updateBofangSpeed();

                getViewDelegate().getTextView(R.id.倍速度).setText(((TextView) v).getText());

            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数1_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Normal speed shows the plain "倍速" label instead of the option's text.
                AliBoFangUtil.setBofangSpeed(1d);
                updateBofangSpeed();

                getViewDelegate().getTextView(R.id.倍速度).setText("倍速");
            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数1_25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AliBoFangUtil.setBofangSpeed(1.25);
                updateBofangSpeed();

                getViewDelegate().getTextView(R.id.倍速度).setText(((TextView) v).getText());
            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数1_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AliBoFangUtil.setBofangSpeed(1.5);
                updateBofangSpeed();

                getViewDelegate().getTextView(R.id.倍速度).setText(((TextView) v).getText());
            }
        });

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数2_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AliBoFangUtil.setBofangSpeed(2d);
                updateBofangSpeed();

                getViewDelegate().getTextView(R.id.倍速度).setText(((TextView) v).getText());
            }
        });


        // Each setter installs this screen's listener on the application-wide player; onDestroy
        // sets all five back to null.
        SeApplication.getInstance().getAliyunVodPlayer().setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {

                // Info events for another lesson are ignored, so this page's labels and seek bar
                // track only its own video.
                if (!isThisLessonInPlayer()) return;

                if (InfoCode.CurrentPosition == infoBean.getCode()) {
                    // The position arrives in milliseconds; the percentage is seconds divided by
                    // the lesson duration, times 100, e.g. 90000 ms of a 360 s lesson gives 90 /
                    // 360 * 100 = 25.
                    double currentPosition = infoBean.getExtraValue() / 1000.0;
                    getViewDelegate().getTextView(R.id.bofangTime进度).setText(AliBoFangUtil.getBoFangTimeStr(currentPosition));
                    int biliInt = (int) ((currentPosition / JsonBeanUtil.getDouble(keTangDetailBean.getVideo().getVideoMeta().getDuration(), 1)) * 100);

                    LogUtils.i("wq 0612 CurrentPosition biliInt:" + biliInt);

                    ((SeekBar) getView(R.id.bofangSeekBar进度)).setProgress(biliInt);

                    // Position updates also set the started icons, so the buttons show that look
                    // while positions keep arriving.
                    getViewDelegate().getImageView(R.id.bofangButton).setImageResource(R.mipmap.icon_classroomdetails_play);
                    getViewDelegate().getImageView(R.id.bofangButton进度).setImageResource(R.mipmap.icon_player_play);
                }

                if (InfoCode.BufferedPosition == infoBean.getCode()) {
                    // Same ratio for the buffered position, shown as the seek bar's secondary
                    // progress, e.g. 180000 ms of 360 s gives 50.
                    double currentPosition = infoBean.getExtraValue() / 1000.0 / JsonBeanUtil.getDouble(keTangDetailBean.getVideo().getVideoMeta().getDuration(), 1);
                    int biliInt = (int) (currentPosition * 100);

                    LogUtils.i("wq 0612 BufferedPosition biliInt:" + biliInt);

                    ((SeekBar) getView(R.id.bofangSeekBar进度)).setSecondaryProgress(biliInt);
                }

            }
        });

        // The error, prepared and loading listeners only write log lines.
        SeApplication.getInstance().getAliyunVodPlayer().setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                LogUtils.i("wq 0612 出错事件");
            }
        });

        SeApplication.getInstance().getAliyunVodPlayer().setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtils.i("wq 0612 准备成功事件");
            }
        });

        SeApplication.getInstance().getAliyunVodPlayer().setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            //开始缓冲
            @Override
            public void onLoadingBegin() {
                LogUtils.i("wq 0612 缓冲开始");
            }

            //缓冲的进度
            @Override
            public void onLoadingProgress(int percent, float kbps) {
                LogUtils.i("wq 0612 缓冲进度" + percent + " - " + kbps + "kbps");
            }

            //缓冲结束
            @Override
            public void onLoadingEnd() {
                LogUtils.i("wq 0612 缓冲结束");
            }
        });

        SeApplication.getInstance().getAliyunVodPlayer().setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            //播放器的状态变化
            @Override
            public void onStateChanged(int newState) {

                LogUtils.i("wq 0612 播放器状态改变事件newState:" + newState);

                // States of another lesson are not mirrored, so the next tap starts this lesson.
                if (!isThisLessonInPlayer()) {
                    bofangState = -1;
                    getViewDelegate().getImageView(R.id.bofangButton).setImageResource(R.mipmap.icon_classroomdetails_suspend);
                    getViewDelegate().getImageView(R.id.bofangButton进度).setImageResource(R.mipmap.icon_player_suspend);
                    return;
                }

                // The stored state picks the branch of the play button's next tap.
                bofangState = newState;

                if (newState == IPlayer.started) {
                    getViewDelegate().getImageView(R.id.bofangButton).setImageResource(R.mipmap.icon_classroomdetails_play);
                    getViewDelegate().getImageView(R.id.bofangButton进度).setImageResource(R.mipmap.icon_player_play);
                } else {


                    // Any state other than started hides the floating window, shows the paused
                    // icons and posts a 停止 update on EventBus; eventReceive below acts only on 暂停,
                    // so this screen does not react to its own post.
                    FloatService.hideFloat(This);

                    getViewDelegate().getImageView(R.id.bofangButton).setImageResource(R.mipmap.icon_classroomdetails_suspend);
                    getViewDelegate().getImageView(R.id.bofangButton进度).setImageResource(R.mipmap.icon_player_suspend);

                    EventBus.getDefault().post(new EbBoFangStatusUpdate(BoFangStatus.停止));

                }
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();

        // When the player holds this lesson, the page's own player bar takes over from the
        // floating window.
        if (isThisLessonInPlayer()) {
            FloatService.hideFloat(This);
        }


    }


    @Override
    public void onPause() {
        super.onPause();

        // The floating window is shown only when a float window bean exists and playback status is
        // 播放中, whichever lesson the bean holds.
        if (AliBoFangUtil.getFloatWindowBean() == null) return;

        if (AliBoFangUtil.getBoFangStatus() != BoFangStatus.播放中) return;


        FloatService.showFloat(This, AliBoFangUtil.getFloatWindowBean());
    }


    @Override
    protected void onDestroy() {
        // Listeners are cleared before super.onDestroy so the shared player no longer calls back
        // into this screen's views.
        SeApplication.getInstance().getAliyunVodPlayer().setOnInfoListener(null);
        SeApplication.getInstance().getAliyunVodPlayer().setOnErrorListener(null);
        SeApplication.getInstance().getAliyunVodPlayer().setOnPreparedListener(null);
        SeApplication.getInstance().getAliyunVodPlayer().setOnLoadingStatusListener(null);
        SeApplication.getInstance().getAliyunVodPlayer().setOnStateChangedListener(null);
        super.onDestroy();
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    /**
     * Whether the shared player's float window bean carries this page's video id.
     */
    private boolean isThisLessonInPlayer() {
        // Every link of the chain is null-checked; TextUtils.equals also returns true when both
        // video ids are null.
        return keTangDetailBean != null && keTangDetailBean.getVideo() != null && keTangDetailBean.getVideo().getVideoMeta() != null
                && AliBoFangUtil.getFloatWindowBean() != null
                && TextUtils.equals(AliBoFangUtil.getFloatWindowBean().getVid(), keTangDetailBean.getVideo().getVideoMeta().getVideoId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceive(EbBoFangStatusUpdate status) {

        // Null events are ignored.
        if (status == null) return;

        // A pause of this lesson reported elsewhere sets the state to paused, so the next tap here
        // resumes the video and does not restart it.
        if (status.getBoFangStatus() == BoFangStatus.暂停 && isThisLessonInPlayer()) {
            bofangState = IPlayer.paused;
            // The floating window is hidden and the paused icons are set to match the new state.
            FloatService.hideFloat(This);
            getViewDelegate().getImageView(R.id.bofangButton).setImageResource(R.mipmap.icon_classroomdetails_suspend);
            getViewDelegate().getImageView(R.id.bofangButton进度).setImageResource(R.mipmap.icon_player_suspend);
        }

    }


    private void updateBofangSpeed() {

        double bofangSpeed = AliBoFangUtil.getBofangSpeed();

        TextView currentSpeedView = null;

        // Exact double comparison works only when the stored speed is one of these same literals;
        // 0.75, 1.25 and 1.5 are exact binary fractions, so values set by the option handlers
        // match.
        if (bofangSpeed == 0.75) {
            currentSpeedView = (TextView) getView(R.id.倍数0_75);
        } else if (bofangSpeed == 1) {
            currentSpeedView = (TextView) getView(R.id.倍数1_0);
        } else if (bofangSpeed == 1.25) {
            currentSpeedView = (TextView) getView(R.id.倍数1_25);
        } else if (bofangSpeed == 1.5) {
            currentSpeedView = (TextView) getView(R.id.倍数1_5);
        } else if (bofangSpeed == 2) {
            currentSpeedView = (TextView) getView(R.id.倍数2_0);
        }

        ((TextView) getView(R.id.倍数0_75)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) getView(R.id.倍数1_0)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) getView(R.id.倍数1_25)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) getView(R.id.倍数1_5)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView) getView(R.id.倍数2_0)).setTextColor(Color.parseColor("#FFFFFF"));
        currentSpeedView.setTextColor(Color.parseColor("#FF8331"));

        ((WebViewDelegate) getViewDelegate()).get(R.id.倍数Layout).setVisibility(View.GONE);

    }


    /**
     * Overload that passes a null intent, so a new one is created once the request succeeds.
     */
    public static void startActivity(Activity from, String title, String url, ShareBean shareBean, Class toClass, String collectId, boolean isCollect, String shareModuleID) {
        startActivity(from, title, url, shareBean, null, toClass, collectId, isCollect, shareModuleID);
    }


    public static void startActivity(Activity baseActivity, String title, String url, final ShareBean shareBean, final Intent intent, final Class toClass, final String collectId, final boolean isCollect, final String shareModuleID) {

        // Fetches the lesson detail for collectId with a loading indicator; the screen opens only
        // after a successful response.
        final Apiu8bfeu5802u8be6u60c5 api = new Apiu8bfeu5802u8be6u60c5(baseActivity, collectId);
        api.isNeedLoading(true);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String resultJsonStr) {

                // An empty response shows a toast and opens nothing.
                if (api.getDataBean() == null) {
                    ShowToast.show("数据为空");
                    return;
                }
                // Reuses the caller's intent when given, adding the extras to it; otherwise a new
                // one is created.
                Intent tmpIntent = intent;

                if (tmpIntent == null) {
                    tmpIntent = new Intent();
                }

                // The bean is stored under the same key that initData reads; the collect and share
                // module extras travel with it.
                tmpIntent.putExtra("keTangDetailBean", (Serializable) api.getDataBean());
                tmpIntent.putExtra("isCollectKey", isCollect);
                tmpIntent.putExtra("isCollectIDKey", collectId);
                tmpIntent.putExtra("shareModuleIDKey", shareModuleID);

                // Hands title, url, share bean, the filled intent and the target class to
                // SwShareWebActivity.startActivity.
                SwShareWebActivity.startActivity(baseActivity, title, url, shareBean, tmpIntent, toClass);

            }

            @Override
            public void swFail(String errorMsg) {
                // On failure the request's error message is shown as a toast and no screen opens.
                ShowToast.show(errorMsg);
            }
        });

    }

}
