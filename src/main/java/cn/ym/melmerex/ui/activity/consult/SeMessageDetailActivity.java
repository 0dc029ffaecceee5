/*
 * Shows a paged list of message-centre notices for the message type passed in the intent. Pulling
 * down reloads page 1 and pulling up asks for the next page. The refresh listener and initData
 * share currentPage, and initData steps it back when a page cannot be fetched. Loaded items go
 * into a list that the adapter also uses. Tapping an item first marks it read on the server if it
 * is unread, then opens a screen chosen by the item's sub-type.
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
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeInvestProgressActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.bean.enums.MessageDetailType;
import cn.ym.melmerex.bean.enums.MessageType;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.messagecenter.SeMessageDetailBean;
import cn.ym.melmerex.request.messagecenter.ApiRequestForMessageSEC;
import cn.ym.melmerex.request.messagecenter.ApiRequestForNoticUpdateStatus;
import cn.ym.melmerex.ui.activity.error.SeErrorActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHomeGroupActivity;
import cn.ym.melmerex.ui.adapter.messagecenter.SeMessageNoticaAdapter;
import cn.ym.melmerex.utils.app.ActivityUtil;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.messagecenter.MessageUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 消息详情
 *
 */

public class SeMessageDetailActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView mTv_noData;
    private ImageView mNomessage_reflash;
    private ImageView mNomessage;
    private LinearLayout mLl_nodata;
    private PullToRefreshListView mPulltoListView;
    /**
     * Message type read from the "msType" extra. It is sent with every list request and also
     * decides the page id in getPageName.
     */
    private String mMsType = "";
    private String mTitle;
    /**
     * Set from the cache only while a user is logged in, so when nobody is logged in the request
     * carries its last value, which starts out empty.
     */
    private String userId = "";
    /**
     * 1-based number of the last page asked for. It is raised before a pull-up request and lowered
     * again when that request cannot complete, so the next pull-up asks for the same page.
     */
    private int currentPage = 1;
    private SeMessageNoticaAdapter mMessageNoticaAdapter;
    /**
     * The adapter is built over this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SeMessageDetailBean.NotiCenterListBean> mNotiCenterListBeen = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mMsType = intent.getStringExtra("msType");
        mTitle = intent.getStringExtra("title");
        setTitle(mTitle);

        initView();
        // The first load asks for page 1, which matches the starting value of currentPage.
        initData("1");
    }

    @Override
    public String getPageName() {
        // Each call records a statistics event for the matched type and returns its page id. Types
        // that match none of the four fall back to the base page name.
        if (MessageType.SYSTEM.getValue().equals(mMsType)) {
            YouMentUtil.statisticsEvent(this, "EventId_msgCenter_xiaomsNotification");
            return "PageId_JuniorSecretary";
        } else if (MessageType.ACTIVITY.getValue().equals(mMsType)) {
            YouMentUtil.statisticsEvent(this, "EventId_msgCenter_activityNotification");
            return "PageId_ActivityNotification";
        } else if (MessageType.NOTICE.getValue().equals(mMsType)) {
            YouMentUtil.statisticsEvent(this, "EventId_msgCenter_policytNotification");
            return "PageId_PolicyNotifications";
        } else if (MessageType.BUSINESS.getValue().equals(mMsType)) {
            YouMentUtil.statisticsEvent(this, "EventId_msgCenter_projectNotification");
            return "PageId_OnProjectNotice";
        }
        return super.getPageName();
    }

    private void initView() {
        mPulltoListView = (PullToRefreshListView) mContainerView.findViewById(R.id.pulltoListView);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);

        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);

        mPulltoListView.getRefreshableView().setDivider(null);
        mMessageNoticaAdapter = new SeMessageNoticaAdapter(this, mNotiCenterListBeen);
        mPulltoListView.setAdapter(mMessageNoticaAdapter);
        // BOTH turns on pull-down and pull-up, which drive the two callbacks below.
        mPulltoListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPulltoListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before reloading so that the next pull-up asks for page 2.
                currentPage = 1;
                initData("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 1 and 2 loaded, currentPage goes from 2 to 3 and "3" is
                // requested.
                currentPage = currentPage + 1;
                String pageNum = "" + currentPage;
                initData(pageNum);
            }
        });

        getGoBackView().setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);
        mPulltoListView.setOnItemClickListener(this);
    }


    private void initData(final String pageNum) {
        // When offline, the refresh button is shown only if nothing is loaded yet; items already
        // loaded stay visible and the empty layout is hidden.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            if (mNotiCenterListBeen.size() == 0) {
                mLl_nodata.setVisibility(View.VISIBLE);
                mNomessage_reflash.setVisibility(View.VISIBLE);
                mNomessage.setVisibility(View.GONE);
                mNomessage.setImageResource(R.mipmap.img_noinformation);
                mTv_noData.setText(R.string.netWorkError);
            } else {
                mLl_nodata.setVisibility(View.GONE);
            }
            // The raised page number was never fetched, so it is lowered again. Page "1" needs no
            // change because pull-down already set it to 1.
            if (!"1".equals(pageNum)) {
                currentPage--;
            }
            // Stops the pull indicator before the early return, since no callback will do it.
            mPulltoListView.onRefreshComplete();
            return;
        }
        if (LoginUtils.isLogin()) {
            userId = UserCache.getUserInfo().getUserId();
        }
        // Pages are asked for 20 items at a time, passed as strings.
        ApiRequestForMessageSEC apiRequestForMessageSEC = new ApiRequestForMessageSEC(this, userId, mMsType, pageNum, "20");
        apiRequestForMessageSEC.isNeedLoading(true);
        apiRequestForMessageSEC.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                mPulltoListView.onRefreshComplete();
                // Old items are cleared only once a first-page reply arrives, so they stay on
                // screen while the reload is in flight.
                if ("1".equals(pageNum)) {
                    mNotiCenterListBeen.clear();
                    mMessageNoticaAdapter.notifyDataSetChanged();
                }

                SeMessageDetailBean dataBean = apiRequestForMessageSEC.getDataBean();
                if (dataBean != null && dataBean.getNotiCenterList() != null) {
                    mNotiCenterListBeen.addAll(dataBean.getNotiCenterList());
                    mMessageNoticaAdapter.notifyDataSetChanged();

                    // An empty reply shows the "no more data" toast only for later pages; an empty
                    // first page leads to the empty state in setNoData instead.
                    if (dataBean.getNotiCenterList().size() == 0 && !"1".equals(pageNum)) {
                        ShowToast.show("没有更多数据");
                    }
                }
                setNoData();
            }

            @Override
            public void swFail(String message) {
                mPulltoListView.onRefreshComplete();
                // Same rollback as the offline branch, so a failed pull-up can be retried for the
                // same page.
                if (!"1".equals(pageNum)) {
                    currentPage--;
                }
                ShowToast.show(message);

                // Runs after a failure too, so an empty list still shows the empty state.
                setNoData();
            }
        });

    }

    /**
     * Unlike the offline state, the empty state hides the refresh button and shows the no-message
     * image with its text.
     */
    private void setNoData() {
        if (mNotiCenterListBeen.size() == 0) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.img_noinformation);
            mTv_noData.setText("您还没有消息");
        } else {
            mLl_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                // The refresh button reloads page 1 only when the network is up; otherwise the tap
                // does nothing and the offline view stays.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    initData("1");
                }
                break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SeMessageDetailBean.NotiCenterListBean itemAtPosition = (SeMessageDetailBean.NotiCenterListBean) parent.getItemAtPosition(position);
        // "0" marks an unread item. The server is told it was read, and only on success does the
        // local flag become "1" and the row redraw. Navigation below does not wait for this
        // request.
        if ("0".equals(itemAtPosition.getIsRead())) {
            ApiRequestForNoticUpdateStatus apiRequestForNoticUpdateStatus = new ApiRequestForNoticUpdateStatus(this, itemAtPosition.getMsId());
            apiRequestForNoticUpdateStatus.isNeedLoading(true);
            apiRequestForNoticUpdateStatus.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String message) {
                    itemAtPosition.setIsRead("1");
                    mMessageNoticaAdapter.notifyDataSetChanged();
                }

                @Override
                public void swFail(String message) {
                    ShowToast.show(message);
                }
            });

        }
        //如果是家庭组提醒
        if (MessageDetailType.家庭组提醒.getValue().equals(itemAtPosition.getMsSubType())) {
            jumpAcitivty(SeHomeGroupActivity.class);
        }
        //判断进入详情
        String isclick = itemAtPosition.getIsclick();
        // Opening a detail screen requires isclick "1". msUrl is passed as a web address for the
        // content types and as the "conId" extra for the visa and investment progress screens.
        if ("1".equals(isclick)) {
            if (MessageDetailType.热门活动.getValue().equals(itemAtPosition.getMsSubType())) {
                MessageUtils.getInstance().JumpHotAct(this, itemAtPosition.getMsUrl());
            } else if (MessageDetailType.热门资讯.getValue().equals(itemAtPosition.getMsSubType())) {
                MessageUtils.getInstance().JumpHotNews(this, itemAtPosition.getMsUrl());
            } else if (MessageDetailType.成功案例.getValue().equals(itemAtPosition.getMsSubType())) {
                MessageUtils.getInstance().JumpSucCase(this, itemAtPosition.getMsUrl());
            } else if (MessageDetailType.签证项目.getValue().equals(itemAtPosition.getMsSubType())) {
                Intent intent2 = new Intent(this, SeVisaProgressActivity.class);
                intent2.putExtra("conId", itemAtPosition.getMsUrl());
                startActivity(intent2);
            } else if (MessageDetailType.投资公告.getValue().equals(itemAtPosition.getMsSubType())) {
                ActivityUtil.goInvestPage(This, itemAtPosition.getMsUrl(), SwInvestProjectActivity.InvestProjectType.公告);
            } else if (MessageDetailType.投资项目.getValue().equals(itemAtPosition.getMsSubType())) {
                Intent investProgressIntent = new Intent(this, SeInvestProgressActivity.class);
                investProgressIntent.putExtra("conId", itemAtPosition.getMsUrl());
                startActivity(investProgressIntent);
            } else {
                // Unknown sub-types open the error screen. Family-group reminders are excluded
                // because they were already handled above.
                if (!MessageDetailType.家庭组提醒.getValue().equals(itemAtPosition.getMsSubType())) {
                    jumpAcitivty(SeErrorActivity.class);
                }
            }
        }

    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_message_detail;
    }
}
