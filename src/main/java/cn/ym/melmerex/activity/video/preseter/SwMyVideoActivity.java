/*
 * Full-screen video player: onCreate points a VideoView with a MediaController at a fixed URL,
 * starts playback, and re-applies immersive system UI flags whenever the system bars change.
 * bindEvenListener makes the toolbar's back button finish the activity, shows a toast when
 * buffering starts, and makes a touch-down toggle the toolbar. A shown toolbar hides itself after
 * three seconds through a shared Handler. onPause saves the position and stops playback, and
 * onResume reopens playback and seeks back to that position. Collect type is fixed to 房产.
 */
package cn.ym.melmerex.activity.video.preseter;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.util.StatusUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareActivity;
import cn.ym.melmerex.activity.video.view.MyVideoViewDelegate;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

public class SwMyVideoActivity extends SwCollectShareActivity<MyVideoViewDelegate> {

    /**
     * Set in onCreate; bindEvenListener also looks it up itself when it is still null.
     */
    VideoView videoView;

    /**
     * Position in milliseconds, saved in onPause and used once in onResume; 0 means no seek.
     */
    int mPlayingPos = 0;
    /**
     * Whether the toolbar is shown now; each touch-down flips it through setShowButton.
     */
    boolean isShowToolbar = false;
    /**
     * Used only by setShowButton, which clears every pending callback before posting, so at most
     * one auto-hide is queued at a time.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        String url = "http://203.0.113.26:8082/demo-web-site/h5/house.vm?id=20180515373316951";
        Uri uri = Uri.parse(url);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        // Calling start before the source is prepared records the target state; playback begins
        // once the media is prepared.
        videoView.start();
        videoView.requestFocus();

        final View decorView = getWindow().getDecorView();
        // The same flags are set at once and again in a posted Runnable, so bars revealed by the
        // user are hidden again after the change settles.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener(){
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // immersive sticky, stable layout, fullscreen, hidden navigation, low profile
                int flags = 4359;

                decorView.setSystemUiVisibility(flags);
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        int flags = 4359;
                        decorView.setSystemUiVisibility(flags);
                    }
                });

            }
        });

    }

    /**
     * After 500 ms, posts to the decor view a Runnable that sets the flags below, only on SDK
     * versions above 14.
     */
    private void postDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final View decorView = getWindow().getDecorView();
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (android.os.Build.VERSION.SDK_INT > 14) {
                            // fullscreen, hidden navigation
                            int flags = 6;
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Clearing pending callbacks first makes each show restart the 3000 ms timer. For example,
     * showing at 0 s queues a hide at 3 s, and a hiding tap at 1 s removes that queued hide.
     */
    private void setShowButton(boolean isShow){
        isShowToolbar = isShow;
        handler.removeCallbacksAndMessages(null);
        if (isShow) {
            getViewDelegate().setShowToolbar(true);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setShowButton(false);
                }
            }, 3000);
        } else {
            getViewDelegate().setShowToolbar(false);
        }
    }


    public void setFullScreen(boolean isFullScreen, View rootView) {
        StatusUtil.setFullScreen(isFullScreen,rootView);
    }

    @Override
    protected CollectType getCollectType() {
        return CollectType.房产;
    }

    @Override
    protected Class<MyVideoViewDelegate> getDelegateClass() {
        return MyVideoViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        if (videoView==null) {
            videoView = (VideoView) getView(R.id.video_view);
        }

        //播放完成回调
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.i("wq 0514  11111");
            }
        });

        //缓冲回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int arg1, int arg2) {
                    LogUtils.i("wq 0514  11111");
                    if (arg1 == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        ShowToast.show("正在缓冲");
                        return false;
                    }
                    return false;
                }
            });
        }

        //准备好的监听

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtils.i("wq 0514  11111");
            }
        });
        //播放错误监听
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                LogUtils.i("wq 0514  11111");
                return false;
            }
        });
        //生命周期窗口监听
        videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.i("wq 0514  11111");

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.i("wq 0514  11111");
            }
        });
        //触摸监听
        videoView.setOnTouchListener(new View.OnTouchListener() {
            // Only ACTION_DOWN toggles, so one tap flips the toolbar once. Returning false lets
            // VideoView still handle the touch itself, for example by showing its MediaController.
            @Override
            public synchronized boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setShowButton(!isShowToolbar);
                }
                return false;
            }
        });

    }

    @Override
    public void onPause() {

        // The position must be read before stopPlayback, which releases the player and loses it.
        mPlayingPos = videoView.getCurrentPosition();
        videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The player is reopened and started on every resume. A saved position above 0 is sought
        // to, and the position is reset to 0 afterwards so each saved position is used once.
        try {
            // resume reopens the source that stopPlayback closed. Any exception is printed and
            // ignored, so a playback failure still reaches super.onResume.
            videoView.resume();
            videoView.start();
            if (mPlayingPos > 0) {
                videoView.seekTo(mPlayingPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPlayingPos = 0;
        super.onResume();
    }

}
