/*
 * Adds sharing to a page, driven by a bean passed in the start intent under SHARE_BEAN_KEY.
 * startActivity packs the bean into the intent and initData reads it back. onCreate shows the
 * toolbar's right button only when a bean came in, and bindEvenListener routes that button's
 * clicks to share(). share() opens the share popup with the bean's url, icon, title and content,
 * then shows a toast for success, failure or cancel.
 */
package cn.wq.baseActivity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.bean.ShareBean;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wq.share.shareUtil.YouMengShareUtil;

/**
 * 可分享的页面：标题栏右按钮为分享，内容来自启动时传入的ShareBean；没有ShareBean时不显示分享按钮
 */
public abstract class BaseShareActivity<T extends BaseViewDelegate> extends BaseActivity<T> {

    public static final String SHARE_BEAN_KEY = "SHARE_BEAN_KEY";

    private ShareBean shareBean;

    public ShareBean getShareBean() {
        return shareBean;
    }

    @Override
    protected void initData() {
        super.initData();
        // Stays null when the intent carries nothing under this key, which hides the share button
        // and turns share() into a no-op.
        shareBean = (ShareBean) getIntent().getSerializableExtra(SHARE_BEAN_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An icon with empty text gives an image-only button and makes it visible, so the next
        // line has to come after it for the button's visibility to depend on whether a bean was
        // passed.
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
        // Guards direct calls from subclasses or callers when no bean was passed.
        if (shareBean == null) {
            return;
        }
        YouMengShareUtil.showPopwindow(This, shareBean.getUrl(), shareBean.getShareIcon(), shareBean.getTitle(), shareBean.getContent(), new UMShareListener() {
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
        });
    }

    /**
     * 打开可分享的页面。intent已指定目标页面时使用它，否则打开clazz
     */
    public static void startActivity(Activity activity, ShareBean shareBean, Intent intent, Class clazz) {
        if (intent == null) {
            intent = new Intent();
        }
        // An intent that already names a target keeps it and clazz is ignored; a null intent is
        // replaced by a new one aimed at clazz.
        if (intent.getComponent() == null) {
            intent.setClass(activity, clazz);
        }
        intent.putExtra(SHARE_BEAN_KEY, shareBean);
        activity.startActivity(intent);
    }
}
