/*
 * Exposes the live instance through a static field, set in onCreate and cleared in onDestroy, so
 * other code can tell whether it exists.
 */
package cn.ym.melmerex.activity.common.preseter;

import android.app.Activity;
import android.os.Bundle;

/**
 * 唤醒页：存在时启动页不再重复打开主页
 */
public class SwRouseActivity extends Activity {

    /**
     * Non-null only between onCreate and onDestroy; if several instances are created, it holds the
     * one created last.
     */
    public static SwRouseActivity swRouseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swRouseActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        swRouseActivity = null;
    }
}
