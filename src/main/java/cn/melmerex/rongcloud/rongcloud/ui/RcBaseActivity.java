/*
 * Base FragmentActivity with no shared title bar; onCreate stores the activity itself in mContext
 * for subclasses to use after calling super.onCreate.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 不带公共标题栏的基础页面，子类自己 setContentView。
 */
public class RcBaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
