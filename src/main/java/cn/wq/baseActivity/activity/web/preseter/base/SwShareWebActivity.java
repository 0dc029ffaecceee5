/*
 * A web page activity that adds a share button to the toolbar. The ShareBean is read from the
 * intent in initData, and onCreate uses it after super.onCreate returns to decide whether the
 * button is shown. The click listener bound in bindEvenListener calls share, which passes the
 * bean's fields to a share popup. The outcome is reported through SwUMShareListener toasts. The
 * static startActivity builds the intent that this activity reads.
 */
package cn.wq.baseActivity.activity.web.preseter.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.bean.ShareBean;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wq.share.shareUtil.YouMengShareUtil;

/**
 * 可分享的网页：标题栏右按钮为分享，内容来自启动时传入的ShareBean；没有ShareBean时不显示分享按钮
 */
public class SwShareWebActivity extends SwWebActivity<WebViewDelegate> {

    /**
     * Extra key under which startActivity stores the ShareBean and initData reads it.
     */
    public static final String SHARE_BEAN_KEY = "SHARE_BEAN_KEY";

    private ShareBean shareBean;

    /**
     * One listener instance is reused for every share; a subclass can return a different one from
     * getSwUMShareListener.
     */
    private SwUMShareListener swUMShareListener = new SwUMShareListener();

    public ShareBean getShareBean() {
        return shareBean;
    }

    @Override
    protected void initData() {
        super.initData();
        shareBean = (ShareBean) getIntent().getSerializableExtra(SHARE_BEAN_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The icon is always set, but the button is shown only when a ShareBean came with the
        // intent.
        getViewDelegate().setToolbarRightButton(R.mipmap.icon_share, "");
        getViewDelegate().setShowRightButton(shareBean != null);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                share();
            }
        });
    }

    /**
     * 弹出分享框
     */
    protected void share() {
        // Without a bean there is nothing to share, so a click does nothing.
        if (shareBean == null) {
            return;
        }
        // A subclass overrides isShareOnlyWxQQ to pick the narrower popup; both popups get the
        // same URL, icon, title, text and listener.
        if (isShareOnlyWxQQ()) {
            YouMengShareUtil.showPopwindowWxQQ(This, shareBean.getUrl(), shareBean.getShareIcon(), shareBean.getTitle(), shareBean.getContent(), getSwUMShareListener());
        } else {
            YouMengShareUtil.showPopwindow(This, shareBean.getUrl(), shareBean.getShareIcon(), shareBean.getTitle(), shareBean.getContent(), getSwUMShareListener());
        }
    }

    /**
     * 是否只分享到微信和QQ，默认否
     */
    public boolean isShareOnlyWxQQ() {
        return false;
    }

    /**
     * 分享结果的监听，子类可替换
     */
    public SwUMShareListener getSwUMShareListener() {
        return swUMShareListener;
    }

    /**
     * 分享结果提示
     */
    public class SwUMShareListener implements UMShareListener {

        /**
         * Starting a share shows nothing; each of the three outcomes below shows its own toast.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(This, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(This, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(This, "分享取消", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开可分享的网页。intent已指定目标页面时使用它，否则打开clazz
     *
     * @param intent 可空，可带额外数据
     * @param clazz  intent没有目标页面时打开的页面
     */
    public static void startActivity(Activity srcActivity, String title, String urlStr, ShareBean shareBean, Intent intent, Class clazz) {
        if (urlStr != null) {
            if (!urlStr.startsWith("http://") && !urlStr.startsWith("https://")) {
                urlStr = "http://" + urlStr;
            }
        }
        // A null title becomes an empty string, so the opened page always receives a non-null
        // title.
        if (title == null) {
            title = "";
        }
        if (intent == null) {
            intent = new Intent();
        }
        // An intent that already targets a component keeps that target; clazz is used only when it
        // has none.
        if (intent.getComponent() == null) {
            intent.setClass(srcActivity, clazz);
        }
        // A null shareBean is stored as well, and the opened page then reads null.
        intent.putExtra(SHARE_BEAN_KEY, shareBean);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, urlStr);
        srcActivity.startActivity(intent);
    }
}
