/*
 * Opens the follow-up service web page at an address read fresh from the home page configuration
 * on each launch. The static startActivity requests that configuration with a loading indicator
 * and checks that a service URL is present. Only then does it launch this web activity through
 * SwWebActivity with a fixed title; otherwise it shows a toast.
 */
package cn.ym.melmerex.activity.home.preseter.u540eu7eedu670du52a1.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.activity.web.view.WebViewDelegate;
import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.homepage.ApiRequestForHomePage;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 后续服务：显示首页配置里后续服务（service.serviceUrl）的页面
 */
public class SwHouXuServiceActivity extends SwWebActivity<WebViewDelegate> {

    /**
     * 先取首页配置里的后续服务地址，再打开页面
     */
    public static void startActivity(final BaseActivity baseActivity) {
        final ApiRequestForHomePage apiRequestForHomePage = new ApiRequestForHomePage(baseActivity, UserCache.getUserID(), "true", "true");
        apiRequestForHomePage.isNeedLoading(true);
        apiRequestForHomePage.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                HomePageBean homePageBean = apiRequestForHomePage.getDataBean();
                // Every link in the path to serviceUrl is checked. A missing bean, a missing
                // service block or a blank URL all end in the same toast, and nothing is launched.
                if (homePageBean == null || homePageBean.getService() == null || TextUtils.isEmpty(homePageBean.getService().getServiceUrl())) {
                    ShowToast.show("数据为空");
                    return;
                }
                Intent intent = new Intent();
                // isAutoTitle=false is carried in the extra intent that
                // SwWebActivity.startActivity receives along with the fixed title.
                intent.putExtra("isAutoTitle", false);
                SwWebActivity.startActivity(baseActivity, "后续服务", homePageBean.getService().getServiceUrl(), intent, SwHouXuServiceActivity.class);
            }

            @Override
            public void swFail(String message) {
                // The request's failure message is shown to the user as it is.
                ShowToast.show(message);
            }
        });
    }
}
