/*
 * Lists in-progress project notifications in a pull-to-refresh list and reloads page 1 each time
 * the screen resumes. Each load sends the cached user id, a page number and a page size of 20,
 * with no loading dialog. Both callbacks set the empty state from the size of mProjectList and
 * then stop the refresh indicator. Tapping an item only records a statistics event.
 */
package cn.ym.melmerex.ui.activity.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.request.bean.messagecenter.SeMessageNoticeProjectsBean;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.messagecenter.ApiRequestForNoticProjectList;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 在办项目通知
 *
 */
public class SeMessageNotificationActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private PullToRefreshListView mNotification_listView;
    private ImageView mNomessage;
    private LinearLayout mLl_nodata;
    private TextView mTv_noData;
    /**
     * Cleared when page 1 is requested. Both callbacks read its size to decide whether to show the
     * empty layout.
     */
    private List<SeMessageNoticeProjectsBean.NotiCenterProjectListBean> mProjectList = new ArrayList<>();
    /**
     * The last page asked for. Pull-down resets it to 1 and pull-up raises it by one before the
     * request.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在办项目通知");
        initView();
    }

    @Override
    public String getPageName() {
        // Logged-out users and role "5" get the base page name; every other role gets the
        // project-notice page id.
        if (!LoginUtils.isLogin()) {
            return super.getPageName();
        }
        if (!"5".equals(UserCache.getUserInfo().getRolenum())) {
            return "PageId_OnProjectNotice";
        }
        return super.getPageName();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate does not load data, so this call gives the first load and also refreshes page 1
        // when the user returns to the screen.
        initData("1");
    }

    private void initView() {
        mNotification_listView = (PullToRefreshListView) mContainerView.findViewById(R.id.notification_listView);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        mNotification_listView.getRefreshableView().setDivider(null);
        mNotification_listView.setMode(PullToRefreshBase.Mode.BOTH);
        mNotification_listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = 1;
                initData("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                currentPage = currentPage + 1;
                String pageNum = "" + currentPage;
                initData(pageNum);
            }
        });

        getGoBackView().setOnClickListener(this);
        mNotification_listView.setOnItemClickListener(this);

    }

    private void initData(final String pageNum) {
        // Without a network the no-wifi state is shown, but the request below is still sent.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.default_nowifi);
            mTv_noData.setText("暂无网络");
        } else {
            mLl_nodata.setVisibility(View.GONE);
        }
        String userId = UserCache.getUserInfo().getUserId();
        // Clearing before the request leaves the list empty while page 1 is loading.
        if ("1".equals(pageNum)) {
            mProjectList.clear();
        }

        ApiRequestForNoticProjectList apiRequestForNoticProjectList = new ApiRequestForNoticProjectList(this, userId, pageNum, "20");
        // No loading dialog is used; the pull indicator, stopped in both callbacks, is the only
        // progress feedback.
        apiRequestForNoticProjectList.isNeedLoading(false);
        apiRequestForNoticProjectList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {

                // On success, an empty list shows the message image and "no data" text, which
                // replace the no-wifi image and text set earlier.
                if (mProjectList.size() == 0) {
                    mLl_nodata.setVisibility(View.VISIBLE);
                    mNomessage.setImageResource(R.mipmap.default_message);
                    mTv_noData.setText("暂无数据");
                } else {
                    mLl_nodata.setVisibility(View.GONE);
                }
                mNotification_listView.onRefreshComplete();
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
                // On failure the layout is only toggled, so it keeps whatever image and text were
                // last set.
                if (mProjectList.size() == 0) {
                    mLl_nodata.setVisibility(View.VISIBLE);
                } else {
                    mLl_nodata.setVisibility(View.GONE);

                }
                mNotification_listView.onRefreshComplete();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only records this statistics event and opens nothing.
        YouMentUtil.statisticsEvent(this, "EventId_ViewOnProject");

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
        return R.layout.activity_consult_messagenotification;
    }
}
