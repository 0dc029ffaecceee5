/*
 * Stores the screen width in pixels in a static field as soon as the application is created.
 */
package cn.wq.baseActivity;

import android.app.Application;

/**
 * 应用基类：启动时记下屏幕宽度（像素）
 */
public class BaseApplication extends Application {

    /**
     * 屏幕宽度（像素），onCreate中赋值
     */
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
