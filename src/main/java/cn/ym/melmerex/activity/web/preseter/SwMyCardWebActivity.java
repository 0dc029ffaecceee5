/*
 * Web page for the card. It registers a JS handler named openCard that opens the card through
 * RxUser and returns the result to the page. On success it also posts EbUserOpenCardSuccess, so
 * listeners can refresh.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.content.Intent;
import android.os.Bundle;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.ym.melmerex.bean.eventbus.EbUserOpenCardSuccess;
import cn.ym.melmerex.utils.rx.RxUser;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 什么是新享卡（网页）。页面上的开通按钮通过js调用openCard开卡，开通成功后通知积分中心刷新
 */
public class SwMyCardWebActivity extends SwWebActivity<WebViewDelegate> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is registered after super.onCreate, which is where the web view must already
        // exist.
        getViewDelegate().getWebView().registerHandler("openCard", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                RxUser.openMyCard(This).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) {
                        // The event is posted only on a true result. Null and false post nothing.
                        if (isSuccess != null && isSuccess) {
                            EventBus.getDefault().post(new EbUserOpenCardSuccess());
                        }
                        // The page always gets a reply: "true", "false", or "null" when the result
                        // was null.
                        function.onCallBack(String.valueOf(isSuccess));
                    }
                });
            }
        });
    }

    public static void startActivity(SeBaseActivity activity, String url) {
        Intent intent = new Intent();
        // isAutoTitle is set to false, so the title stays 新享卡 instead of following the page.
        intent.putExtra("isAutoTitle", false);
        SwWebActivity.startActivity(activity, "新享卡", url, intent, SwMyCardWebActivity.class);
    }
}
