/*
 * Web page with sharing that can also show a floating call button. The button is used only when
 * startActivity sets the boolean extra.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.utils.view.FlowWindowUtil;

/**
 * 可分享的网页，可带打电话（联系客服）的浮动按钮
 */
public class SwCallPhoneShareWebActivity extends SwShareWebActivity {

    /**
     * The intent extra that startActivity writes and onCreate reads to decide whether to add the
     * call button.
     */
    public static final String IS_NEED_CALL_PHONE_KEY = "IS_NEED_CALL_PHONE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as false, so pages opened without this startActivity get no call
        // button.
        if (getIntent().getBooleanExtra(IS_NEED_CALL_PHONE_KEY, false)) {
            //打电话的浮窗，滑动网页时隐藏
            View flowWindowView = FlowWindowUtil.getFlowWindowView(This, getViewDelegate().getWebView());
            getViewDelegate().getBaseExtendContentLayout().addView(flowWindowView);
        }
    }

    /**
     * @param isNeedCallPhone 是否显示打电话的浮动按钮
     */
    public static void startActivity(Activity srcActivity, String title, String urlStr, ShareBean shareBean, Class clazz, boolean isNeedCallPhone) {
        // The flag is put on an intent built here, which is then handed to the parent's
        // startActivity together with the title, URL and share data.
        Intent intent = new Intent(srcActivity, clazz);
        intent.putExtra(IS_NEED_CALL_PHONE_KEY, isNeedCallPhone);
        SwShareWebActivity.startActivity(srcActivity, title, urlStr, shareBean, intent, clazz);
    }
}
