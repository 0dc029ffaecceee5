/*
 * Opens the customer service web page with a dial button in the toolbar. startActivity first
 * requests the system config and, on success, stores a non-empty service link in shared
 * preferences. It then reads the link back from there and opens it, or shows a toast if it is
 * empty. A failed request shows its message instead. The dial button is shown in onCreate and
 * wired in bindEvenListener.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.app.LooyuBean;
import cn.ym.melmerex.request.setting.ApiRequestForSysConfig;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 客服中心：打开系统配置里的在线客服页面，右上角拨打客服电话
 */
public class Swu5ba2u670du4e2du5fc3 extends SwWebActivity<WebViewDelegate> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Icon only, with empty text.
        getViewDelegate().setToolbarRightButton(R.mipmap.icon_navbar_upslide_dial_normal, "");
        getViewDelegate().setShowRightButton(true);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                PhoneUtil.callService(This);
            }
        });
    }

    /**
     * 先取系统配置里的客服链接（保存为sp_looyuurl），再打开页面
     */
    public static void startActivity(final Activity activity) {
        final ApiRequestForSysConfig apiRequestForSysConfig = new ApiRequestForSysConfig(activity);
        apiRequestForSysConfig.isNeedLoading(true);
        apiRequestForSysConfig.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                LooyuBean looyuBean = apiRequestForSysConfig.getDataBean();
                // Only a non-empty link overwrites the stored one.
                if (looyuBean != null && !TextUtils.isEmpty(looyuBean.getLooyuUrl())) {
                    SpUtils.setStringSp(activity, SpUtils.SP_LOOYUURL, looyuBean.getLooyuUrl());
                }
                // Read from storage, not from the response: if this response has no link but an
                // earlier call saved one, the saved link opens.
                String url = SpUtils.getStringSp(activity, SpUtils.SP_LOOYUURL, "");
                if (TextUtils.isEmpty(url)) {
                    ShowToast.show("客服链接为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("isAutoTitle", false);
                SwWebActivity.startActivity(activity, "客服中心", url, intent, Swu5ba2u670du4e2du5fc3.class);
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }
}
