// Stand-in for Umeng share's ShareAction: shares to nothing real and answers the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * share(): onStart, then onResult when a platform with keys (PlatformConfig) and a web link with a
 * URL were given, else onError. Both on the main looper; nothing leaves the device.
 */
public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        final String problem = p == null ? "no platform"
                : PlatformConfig.getKeys(p) == null ? "no keys for " + p
                : web == null || TextUtils.isEmpty(web.toUrl()) ? "nothing to share" : null;
        if (Config.DEBUG) Log.d("UMShare", "share " + p + (web == null ? "" : " " + web.toUrl()) + (problem == null ? "" : ": " + problem));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                l.onStart(p);
                if (problem == null) {
                    l.onResult(p);
                } else {
                    l.onError(p, new IllegalStateException(problem));
                }
            }
        });
    }
}
