/*
 * Shows the secretary message screen. On creation it checks the network and sends one message
 * request of type "SYSTEMSMS" for the cached user. A failed request shows a toast and the empty
 * layout. A second chain, requestForGetActivityStatus then analysisBean then setIntentForStartAct,
 * fetches an activity's status and opens the home-page web screen with the activity's fields as
 * extras.
 */
package cn.ym.melmerex.ui.activity.consult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.messagecenter.ApiRequestForGetStatus;
import cn.ym.melmerex.request.messagecenter.ApiRequestForMessageSEC;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 小秘书
 *
 */
public class SeMessageSECActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public static final int SEC_RESULTCODE_PROJECT = 1;
    private ListView mSec_listview;
    private LinearLayout mLl_nodata;
    private TextView mTv_noData;
    private ImageView mNomessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("远航移民小秘书");
        initView();
        initSetData();
    }

    @Override
    public String getPageName() {
        if (!LoginUtils.isLogin()) {
            return super.getPageName();
        }
        // Logged-out users and role "5" get the base page name; every other role gets the
        // secretary page id.
        if (!"5".equals(UserCache.getUserInfo().getRolenum())) {
            return "PageId_JuniorSecretary";
        }
        return super.getPageName();
    }

    private void initView() {
        mSec_listview = (ListView) mContainerView.findViewById(R.id.sec_listview);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mSec_listview.setDivider(null);
        //设置点击事件
        getGoBackView().setOnClickListener(this);
        mSec_listview.setOnItemClickListener(this);
    }

    public void initSetData() {
        // Going offline only switches the empty layout to the no-wifi state; the request is still
        // sent afterwards.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.default_nowifi);
            mTv_noData.setText("暂无网络");
        } else {
            mLl_nodata.setVisibility(View.GONE);
        }
        String userId = UserCache.getUserInfo().getUserId();
        // Page number and page size are passed as empty strings, unlike the paged detail screen,
        // which sends a page number and "20".
        ApiRequestForMessageSEC apiRequestForMessageSEC = new ApiRequestForMessageSEC(SeMessageSECActivity.this, userId, "SYSTEMSMS", "", "");
        apiRequestForMessageSEC.isNeedLoading(true);
        apiRequestForMessageSEC.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
                // The empty layout is shown without changing its image or text, so it keeps what
                // was set above or in the layout.
                mLl_nodata.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Sends the given type with the cached user id. On success the returned bean goes to
     * analysisBean; on failure nothing happens.
     */
    private void requestForGetActivityStatus(String type) {
        String userId = UserCache.getUserInfo().getUserId();
        ApiRequestForGetStatus apiRequestForGetStatus = new ApiRequestForGetStatus(this, userId, type);
        apiRequestForGetStatus.isNeedLoading(true);
        apiRequestForGetStatus.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // analysisBean reads the bean's fields directly, so this path expects a non-null
                // bean.
                ActivityBean activityBean = apiRequestForGetStatus.getDataBean();
                analysisBean(activityBean);
            }

            @Override
            public void swFail(String message) {

            }
        });

    }

    private void analysisBean(ActivityBean activityBean) {
        String activityUrl = activityBean.getActivityUrl();
        String activityId = activityBean.getActivityId();
        // The source is fixed at "0" and is passed on as the "type" extra.
        String activitySource = "0";
        String activityTitle = activityBean.getActivityTitle();
        String activityStatus = activityBean.getActivityStatus();
        String activityBackUrl = activityBean.getActivityBackUrl();
        String urlStatus = activityBean.getUrlStatus();
        String activityBackStatus = activityBean.getActivityBackStatus();
        String activityBackId = activityBean.getActivityBackId();
        String activityContent = activityBean.getActivityContent();
        String activityBackContent = activityBean.getActivityBackContent();
        String activityBackTitle = activityBean.getActivityBackTitle();
        // Arguments follow the parameter order of setIntentForStartAct, which puts urlStatus after
        // activityBackId. "storeupactivity" is sent as the fragment extra.
        setIntentForStartAct(activityUrl, activityId, activitySource, activityTitle, activityStatus, activityBackUrl, activityBackStatus, activityBackId, urlStatus, "storeupactivity", activityBean.getActivityShareUrl(), activityBean.getActivityBackShareUrl(), activityContent, activityBackContent, activityBackTitle);
    }

    /**
     * Puts each parameter under a key with the same name, except id and type, which use "id" and
     * "type". All fifteen are Strings passed by position, so swapping two arguments still compiles
     * and sends the wrong extras.
     */
    private void setIntentForStartAct(String url, String id, String type, String title, String activityStatus, String activityBackUrl, String activityBackStatus, String activityBackId, String urlStatus, String activityFragment, String activityShareUrl, String activityBackShareUrl, String activityContent, String activityBackContent, String activityBackTitle) {
        Intent intent = new Intent(SeMessageSECActivity.this, SeHomePageWebAct.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("activityStatus", activityStatus);
        intent.putExtra("activityBackUrl", activityBackUrl);
        intent.putExtra("activityBackStatus", activityBackStatus);
        intent.putExtra("activityBackId", activityBackId);
        intent.putExtra("urlStatus", urlStatus);
        intent.putExtra("activityFragment", activityFragment);//storeupactivity
        intent.putExtra("activityShareUrl", activityShareUrl);
        intent.putExtra("activityBackShareUrl", activityBackShareUrl);
        intent.putExtra("activityContent", activityContent);
        intent.putExtra("activityBackContent", activityBackContent);
        intent.putExtra("activityBackTitle", activityBackTitle);

        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any pending toast so it does not stay over the next screen.
        ShowToast.hideToast();
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_consult_messagesec;
    }
}
