/*
 * A screen with no UI that shows the floating video player. If overlay drawing is already allowed,
 * it shows the float at once and closes. On API 23 and above without that permission, it opens the
 * system overlay settings for this app. After the user returns, it shows the float only if the
 * permission now holds. In every case the activity finishes, so it never stays in the back stack.
 */
package cn.ym.melmerex.activity.common.preseter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.io.Serializable;

import cn.ym.melmerex.utils.service.FloatService;

/**
 * 播放悬浮窗的权限页：没有悬浮窗权限时先打开系统设置申请，得到权限后显示播放悬浮窗，然后关闭
 */
public class SwFloatWindowActivity extends Activity {

    public static final String FLOAT_WINDOW_BEAN_KEY = "FLOAT_WINDOW_BEAN_KEY";
    /**
     * Request code that matches the settings result in onActivityResult.
     */
    private static final int REQUEST_CODE_OVERLAY = 1001;

    /**
     * Saved in onCreate so the same video data is still available after returning from the
     * settings screen.
     */
    private FloatWindowBean floatWindowBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the launching intent carried no extra under FLOAT_WINDOW_BEAN_KEY.
        floatWindowBean = (FloatWindowBean) getIntent().getSerializableExtra(FLOAT_WINDOW_BEAN_KEY);
        if (FloatService.canShowFloat(this)) {
            FloatService.showFloat(this, floatWindowBean);
            finish();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The package: Uri opens the overlay permission page for this app in particular.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        } else {
            // Below API 23 there is no overlay settings screen to open here, so the activity
            // closes without showing anything.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission is checked again instead of relying on resultCode.
        if (requestCode == REQUEST_CODE_OVERLAY && FloatService.canShowFloat(this)) {
            FloatService.showFloat(this, floatWindowBean);
        }
        // Finishes whether or not the float was shown.
        finish();
    }

    /**
     * 悬浮窗播放的视频：播放凭证、视频ID、标题
     */
    public static class FloatWindowBean implements Serializable {
        private String vid;
        private String playAuth;
        private String title;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
