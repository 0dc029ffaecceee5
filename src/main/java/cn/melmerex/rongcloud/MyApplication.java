/*
 * Holds the running Application in a static field that is set when onCreate runs, so getInstance
 * returns null until the platform has called onCreate.
 */
package cn.melmerex.rongcloud;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication context;

    public MyApplication() {

    }

    @Override
    public void onCreate() {
        MyApplication.context = MyApplication.this;
        super.onCreate();
    }

    /**
     * 单例
     *
     * @return MyApplication
     */
    public static MyApplication getInstance() {
        return context;
    }
}
