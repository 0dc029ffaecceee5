package cn.ym.melmerex.utils.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.common.preseter.SwFloatWindowActivity;
import cn.ym.melmerex.utils.bofang.AliBoFangUtil;

/**
 * 移民课堂的播放悬浮窗：离开课堂详情页时仍在播放，则在屏幕上显示课程标题，可暂停或关闭播放
 */
public class FloatService extends Service {

    private WindowManager windowManager;
    private View floatView;

    /**
     * 显示播放悬浮窗；没有悬浮窗权限时先去申请
     */
    public static void showFloat(Context context, SwFloatWindowActivity.FloatWindowBean bean) {
        if (context == null || bean == null) return;
        if (canShowFloat(context)) {
            Intent intent = new Intent(context, FloatService.class);
            intent.putExtra(SwFloatWindowActivity.FLOAT_WINDOW_BEAN_KEY, bean);
            context.startService(intent);
        } else {
            Intent intent = new Intent(context, SwFloatWindowActivity.class);
            intent.putExtra(SwFloatWindowActivity.FLOAT_WINDOW_BEAN_KEY, bean);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 隐藏播放悬浮窗
     */
    public static void hideFloat(Context context) {
        if (context == null) return;
        context.stopService(new Intent(context, FloatService.class));
    }

    /**
     * 是否有悬浮窗权限
     */
    public static boolean canShowFloat(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SwFloatWindowActivity.FloatWindowBean bean = intent == null ? null
                : (SwFloatWindowActivity.FloatWindowBean) intent.getSerializableExtra(SwFloatWindowActivity.FLOAT_WINDOW_BEAN_KEY);
        if (bean == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (floatView == null) {
            addFloatView();
        }
        ((TextView) floatView.findViewById(R.id.float_bofang_title)).setText(bean.getTitle());
        return START_NOT_STICKY;
    }

    private void addFloatView() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(this).inflate(R.layout.float_bofang_window, null);
        ImageView pause = (ImageView) floatView.findViewById(R.id.float_bofang_pause);
        ImageView close = (ImageView) floatView.findViewById(R.id.float_bofang_close);
        pause.setImageResource(R.mipmap.icon_player_play);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂停
                AliBoFangUtil.pauseBofang();
                stopSelf();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //停止播放
                AliBoFangUtil.stopBofang();
                stopSelf();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(floatView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatView != null && windowManager != null) {
            windowManager.removeView(floatView);
        }
        floatView = null;
    }
}
