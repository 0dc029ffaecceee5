/*
 * Opens detail screens for message-center items by fetching the item's details from the server,
 * with a loading indicator shown, before navigating. JumpHotAct passes the fetched ActivityBean to
 * CommonModle.goSwWebPage. JumpHotNews and JumpSucCase pass the fetched fields to
 * setIntentForStartAct, which starts SeHomePageWebAct. Each Jump method stores the application
 * context in mContext before its request, and setIntentForStartAct reads that field later, inside
 * the success callback. The class is a lazily created singleton obtained through getInstance.
 */
package cn.ym.melmerex.utils.messagecenter;

import android.content.Context;
import android.content.Intent;

import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.homepage.ApiRuestForGetNewsInfo;
import cn.ym.melmerex.request.homepage.storeup.ApiRuestForGetCaseInfo;
import cn.ym.melmerex.request.messagecenter.ApiRequestForGetStatus;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

public class MessageUtils {

    /**
     * Marked volatile so that the double-checked locking in getInstance sees a fully constructed
     * instance from any thread.
     */
    private static volatile MessageUtils messageUtils;
    /**
     * Application context set by the most recent Jump call and read when a success callback builds
     * its Intent.
     */
    private Context mContext;

    private MessageUtils() {
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both passed the outer check from creating two instances.
     */
    public static MessageUtils getInstance() {
        if (messageUtils == null) {
            synchronized (MessageUtils.class) {
                if (messageUtils == null) {
                    messageUtils = new MessageUtils();
                }
            }
        }
        return messageUtils;
    }

    /**
     * The success path casts the caller's context to BaseActivity, so callers must pass a
     * BaseActivity or a ClassCastException is thrown there. On failure the server message is shown
     * as a toast and no navigation happens.
     */
    public void JumpHotAct(final Context context, String activityId){
        // The request gets the application context. The original context stays reachable through
        // the final parameter for the cast in the callback.
        mContext = context.getApplicationContext();

        String userId = "";
        // A logged-out user is sent as an empty user id rather than skipping the request.
        if (LoginUtils.isLogin()){ userId = UserCache.getUserInfo().getUserId(); }
        final ApiRequestForGetStatus apiRequestForGetStatus = new ApiRequestForGetStatus(mContext,userId,activityId);
        apiRequestForGetStatus.isNeedLoading(true);

        apiRequestForGetStatus.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                ActivityBean dataBean = apiRequestForGetStatus.getDataBean();
                CommonModle.goSwWebPage((BaseActivity) context,dataBean);
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    /**
     * Builds the web-page Intent with type "1". Only url, id, title, share URL and content are
     * filled; every other extra is an empty string.
     */
    public void JumpHotNews(final Context context, String newsId){
        mContext = context.getApplicationContext();

        final ApiRuestForGetNewsInfo apiRuestForGetNewsInfo = new ApiRuestForGetNewsInfo(mContext, newsId);
        apiRuestForGetNewsInfo.isNeedLoading(true);

        apiRuestForGetNewsInfo.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                HomePageBean.NewsBean dataBean = apiRuestForGetNewsInfo.getDataBean();

                String newsUrl = dataBean.getNewsUrl();
                String newsId = dataBean.getNewsId();
                String newsTitle = dataBean.getNewsTitle();
                String newsShareUrl = dataBean.getNewsShareUrl();
                String newsContent = dataBean.getNewsContent();

                // Arguments are positional: newsShareUrl lands in the "activityShareUrl" extra and
                // newsContent in "activityContent", reusing the activity keys for news.
                setIntentForStartAct(newsUrl, newsId, "1", newsTitle, "", "", "", "", "", "", newsShareUrl, "", newsContent, "", "");
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    /**
     * Same flow as JumpHotNews, filled from the case fields and also sent with type "1".
     */
    public void JumpSucCase(final Context context, String caseId){
        mContext = context.getApplicationContext();

        final ApiRuestForGetCaseInfo apiRuestForGetCaseInfo = new ApiRuestForGetCaseInfo(mContext, caseId);
        apiRuestForGetCaseInfo.isNeedLoading(true);

        apiRuestForGetCaseInfo.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                HomePageBean.SucCaseBean dataBean = apiRuestForGetCaseInfo.getDataBean();

                String caseUrl = dataBean.getCaseUrl();
                String caseId = dataBean.getCaseId();
                String caseTitle = dataBean.getCaseTitle();
                String caseShareUrl = dataBean.getCaseShareUrl();
                String caseContent = dataBean.getCaseContent();

                // As with news, caseShareUrl fills "activityShareUrl" and caseContent fills
                // "activityContent".
                setIntentForStartAct(caseUrl, caseId, "1", caseTitle, "", "", "", "", "", "", caseShareUrl, "", caseContent, "", "");
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    /**
     * Maps every ActivityBean field into the Intent with type "0". activityFragment is left as an
     * empty string.
     */
    private void analysisBean(ActivityBean bean) {
        String activityUrl = bean.getActivityUrl();//活动URL
        String activityId = bean.getActivityId();//活动ID
        String activityStatus = bean.getActivityStatus();//活动当前状态
        String activityTitle = bean.getActivityTitle();//活动标题
        String activityBackUrl = bean.getActivityBackUrl();//活动置顶BackUrl
        String urlStatus = bean.getUrlStatus();//是否是URL跳转
        String activityBackStatus = bean.getActivityBackStatus();//置顶的banner
        String activityBackId = bean.getActivityBackId();//置顶的Id
        String activityContent = bean.getActivityContent();//分享文案
        String activityBackContent = bean.getActivityBackContent();//置顶的分享内容
        String activityBackTitle = bean.getActivityBackTitle();//置顶的分享标题

        setIntentForStartAct(activityUrl, activityId, "0", activityTitle, activityStatus, activityBackUrl, activityBackStatus, activityBackId,
                urlStatus, "", bean.getActivityShareUrl(), bean.getActivityBackShareUrl(), activityContent, activityBackContent, activityBackTitle);
    }

    /**
     * Each argument is stored under the extra key that matches its parameter name, so argument
     * order at call sites decides which key gets which value.
     */
    private void setIntentForStartAct(String url, String id, String type, String title, String activityStatus, String activityBackUrl, String activityBackStatus,
                                      String activityBackId, String urlStatus, String activityFragment, String activityShareUrl, String activityBackShareUrl,
                                      String activityContent, String activityBackContent, String activityBackTitle) {
        Intent intent = new Intent(mContext, SeHomePageWebAct.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("activityStatus", activityStatus);
        intent.putExtra("activityBackUrl", activityBackUrl);
        intent.putExtra("activityBackStatus", activityBackStatus);
        intent.putExtra("activityBackId", activityBackId);
        intent.putExtra("urlStatus", urlStatus);
        intent.putExtra("activityFragment", activityFragment);
        intent.putExtra("activityShareUrl", activityShareUrl);
        intent.putExtra("activityBackShareUrl", activityBackShareUrl);
        intent.putExtra("activityContent", activityContent);
        intent.putExtra("activityBackContent", activityBackContent);
        intent.putExtra("activityBackTitle", activityBackTitle);
        // Android requires the new-task flag when startActivity is called on a non-Activity
        // context, and mContext is always an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
