// Stand-in for Aliyun player's AliPlayerFactory: makes players that keep a play clock instead of decoding video.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {
    /**
     * The context argument is ignored, and no native player is created.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new ClockPlayer();
    }

    /**
     * No media is fetched. prepare() fails (onError, state error) without a vid and play auth,
     * else it reports loading begin/end, onPrepared and state prepared; a start() before that waits
     * for it. While started, the position (play time x speed, ms) is reported every second as
     * CurrentPosition info. All callbacks run on the main looper.
     */
    static class ClockPlayer implements AliPlayer {
        static final int ERROR_NO_SOURCE = 0x20000001;
        private final Handler main = new Handler(Looper.getMainLooper());
        private VidAuth source;
        private int state = idle;
        private boolean preparing, startWhenPrepared;
        private float speed = 1f;
        private long positionMs, startedAt;
        private OnInfoListener onInfo;
        private OnErrorListener onError;
        private OnPreparedListener onPrepared;
        private OnLoadingStatusListener onLoading;
        private OnStateChangedListener onState;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (state != started) return;
                if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position()));
                main.postDelayed(this, 1000);
            }
        };

        private long position() {
            return state == started ? positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : positionMs;
        }

        private void setState(final int s) {
            if (s == state) return;
            if (state == started) positionMs = position();
            state = s;
            if (s == started) {
                startedAt = SystemClock.uptimeMillis();
                main.removeCallbacks(tick);
                main.postDelayed(tick, 1000);
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (onState != null) onState.onStateChanged(s);
                }
            });
        }

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
            preparing = startWhenPrepared = false;
            positionMs = 0;
            setState(initalized);
        }

        @Override
        public void prepare() {
            // Only empty values are rejected here, so any non-empty vid and play auth will
            // prepare, whereas the real player fails through the VOD service when the pair is not
            // valid.
            if (source == null || TextUtils.isEmpty(source.getVid()) || TextUtils.isEmpty(source.getPlayAuth())) {
                setState(error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onError != null) onError.onError(new ErrorInfo(ERROR_NO_SOURCE, "no vid or play auth"));
                    }
                });
                return;
            }
            preparing = true;
            final VidAuth preparedSource = source;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!preparing || source != preparedSource) return;
                    // Loading begin and end fire in the same posted step with no onLoadingProgress
                    // between them, while the real player reports buffering progress as it loads.
                    if (onLoading != null) onLoading.onLoadingBegin();
                    preparing = false;
                    setState(prepared);
                    if (onLoading != null) onLoading.onLoadingEnd();
                    if (onPrepared != null) onPrepared.onPrepared();
                    if (startWhenPrepared) {
                        startWhenPrepared = false;
                        setState(started);
                    }
                }
            });
        }

        @Override
        public void start() {
            if (preparing) {
                startWhenPrepared = true;
            } else if (state == prepared || state == paused || state == completion) {
                setState(started);
            }
        }

        @Override
        public void pause() {
            startWhenPrepared = false;
            if (state == started) setState(paused);
        }

        @Override
        public void stop() {
            preparing = startWhenPrepared = false;
            if (state != idle && state != stopped) {
                setState(stopped);
                positionMs = 0;
            }
        }

        @Override
        public void release() {
            stop();
            main.removeCallbacks(tick);
            source = null;
            state = idle;
        }

        @Override
        public void setSpeed(float speed) {
            if (state == started) {
                positionMs = position();
                startedAt = SystemClock.uptimeMillis();
            }
            this.speed = speed;
        }

        @Override
        public void setOnInfoListener(OnInfoListener l) {
            onInfo = l;
        }

        @Override
        public void setOnErrorListener(OnErrorListener l) {
            onError = l;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener l) {
            onPrepared = l;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
            onLoading = l;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener l) {
            onState = l;
        }
    }
}
