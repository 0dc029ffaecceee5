/*
 * Shows a paginated list of activities, loading 20 rows per page from ApiRequestForHotActivity.
 * Pulling down reloads page 1, which empties the list first, and pulling up requests the next page
 * and appends it; currentPage is the shared counter and is rolled back when a request fails. When
 * the list ends up empty, or the network is down, a placeholder appears with text and either an
 * icon or a retry button. Tapping a row opens SeHomePageWebAct with extras derived from the
 * activity's type and status, and later feedback or sign-up broadcasts set that row's status to
 * "1" in place.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HotActivityBean;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForHotActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.homepage.hotactivity.SeHotActivityAdapter;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 描述：热门活动列表页
 */

public class SeHotActivityAct extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 1088;
    private List<ActivityBean> mActivityListBeen = new ArrayList<>();
    private SeHotActivityAdapter mSeHotActivityAdapter;
    private ImageView mGoBackView;
    private PullToRefreshListView mList_activity;
    //当前加载的页码
    private int currentPage = 1;
    private LinearLayout mLl_nodata;
    private ImageView mNomessage;
    private ImageView mNomessage_reflash;
    private TextView mTv_noData;
    /**
     * Index into mActivityListBeen of the last tapped row, set in onItemClick as list position
     * minus one, and -1 until a row is tapped; onReceiveBroadcast updates the item at this index.
     */
    private int positon = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The first load requests page 1, which also clears the list and refreshes the adapter
        // before the request starts.
        initData("1");
        //标题
        setTitle("热门活动");
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_hotactivity;
    }

    @Override
    public String getPageName() {
        return "PageId_HotActivities";
    }

    private void initView() {
        mList_activity = (PullToRefreshListView) mContainerView.findViewById(R.id.list_activity);
        mList_activity.getRefreshableView().setDivider(null);
        mGoBackView = getGoBackView();
        mGoBackView.setOnClickListener(this);
        mList_activity.setOnItemClickListener(this);
        mSeHotActivityAdapter = new SeHotActivityAdapter(this, mActivityListBeen);
        mList_activity.getRefreshableView().setAdapter(mSeHotActivityAdapter);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        //点击刷新
        mNomessage_reflash.setOnClickListener(this);
        mNomessage.setOnClickListener(this);
        //初始化下拉刷新
        initPulltoReflash();
    }

    private void initPulltoReflash() {
        mList_activity.setMode(PullToRefreshBase.Mode.BOTH);
        mList_activity.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //1是刷新后的第一页
                currentPage = 1;
                // Resetting currentPage here matters because pull-up increments from it; after a
                // pull-down, the next pull-up asks for page 2.
                initData("1");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载下一页
                currentPage++;
                // For example, with currentPage 2 the counter becomes 3 and page "3" is requested;
                // if that fails, swFail sets it back to 2.
                initData("" + currentPage);
            }
        });
    }

    /**
     * Requests one page of 20 activities for a page number given as a decimal string. Page "1"
     * clears the current rows first, so a refresh replaces them instead of appending; any other
     * page is appended by analysisData on success. The user id is sent only when logged in,
     * otherwise an empty string. Both callbacks end the refreshing state before handling the
     * result.
     */
    private void initData(final String pageNum) {

        if ("1".equals(pageNum)) {
            //清除以前集合数据
            mActivityListBeen.clear();
            //刷新适配器
            reflashAdapter();
        }
        String userId = "";
        if (LoginUtils.isLogin()) {
            userId = UserCache.getUserInfo().getUserId();
        }
        final ApiRequestForHotActivity apiRequestForHotActivity = new ApiRequestForHotActivity(this, userId, pageNum, "20");
        apiRequestForHotActivity.isNeedLoading(true);
        apiRequestForHotActivity.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                //刷新完成时实现
                mList_activity.onRefreshComplete();
                HotActivityBean dataBean = apiRequestForHotActivity.getDataBean();
                analysisData(dataBean, pageNum);
            }

            @Override
            public void swFail(String error) {
                //刷新完成时实现
                mList_activity.onRefreshComplete();
                ShowToast.show(error);
                //加载失败时页码回退
                if (!"1".equals(pageNum)) {
                    // pageNum is always built from an int here, so parseInt succeeds. A failed
                    // page "4" leaves currentPage at 3, so the next pull-up or retry asks for 4
                    // again.
                    currentPage = Integer.parseInt(pageNum) - 1;
                }

                // When offline, the retry button is shown instead of the empty-list icon. Tapping
                // it calls initData again.
                if (!NetworkUtil.isNetworkAvailable(SeHotActivityAct.this)) {
                    //显示无数据界面
                    mLl_nodata.setVisibility(View.VISIBLE);
                    //显示刷新按钮
                    mNomessage_reflash.setVisibility(View.VISIBLE);
                    mNomessage.setVisibility(View.GONE);
                    //提示
                    mTv_noData.setText(R.string.netWorkError);
                    //刷新适配器
                    reflashAdapter();
                    // Returning here skips the empty-list check below, so while offline the retry
                    // placeholder is shown whatever number of rows is already loaded.
                    return;
                }


                // Online failures show the "no activities" placeholder only when nothing has been
                // loaded; otherwise the loaded rows stay and the placeholder is hidden.
                if (mActivityListBeen.size() == 0) {
                    //显示无数据界面
                    mLl_nodata.setVisibility(View.VISIBLE);
                    mNomessage_reflash.setVisibility(View.GONE);
                    mNomessage.setVisibility(View.VISIBLE);
                    mNomessage.setImageResource(R.mipmap.icon_activity_gray);
                    mTv_noData.setText("暂无活动");
                    //刷新适配器
                    reflashAdapter();
                } else {
                    mLl_nodata.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 解析数据
     */
    private void analysisData(HotActivityBean activityListBean, String pageNum) {
        //获取集合
        List<ActivityBean> activityListBeen = activityListBean.getActivityList();
        // A null list from the server adds nothing, but the adapter is still refreshed and the
        // empty check still runs.
        if (null != activityListBeen) {
            mActivityListBeen.addAll(activityListBeen);
        }
        //刷新适配器
        reflashAdapter();

        /**
         * 为空，显示文字图片提示
         */
        if (mActivityListBeen.size() == 0) {
            //显示无数据界面
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage.setImageResource(R.mipmap.icon_activity_gray);
            mTv_noData.setText("暂无活动");
        } else {
            //隐藏无数据界面
            mLl_nodata.setVisibility(View.GONE);
            //不是第一页并且本次返回条目个数为0时提示没有更多数据了
            if (!"1".equals(pageNum) && null != activityListBeen && activityListBeen.size() == 0) {
                // The toast appears only when a later page returns an empty, non-null list while
                // rows from earlier pages remain; a null list on a later page shows nothing.
                ShowToast.show("没有更多数据了");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                // Retry reloads page 1 when currentPage is 1 and otherwise increments first: after
                // a failed page 3 was rolled back to 2, this requests page 3 again.
                initData("" + (currentPage == 1 ? currentPage : ++currentPage));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is one more than the index into mActivityListBeen; the broadcast
        // handler later updates the item at the stored index.
        positon = position - 1;
        ActivityBean mSeActivityBean = (ActivityBean) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), SeHomePageWebAct.class);
        String url = mSeActivityBean.getActivityUrl();
        String ActivityId = mSeActivityBean.getActivityId();
        //活动状态
        String activityStatus = mSeActivityBean.getActivityStatus();
        //活动类型
        String activityType = mSeActivityBean.getActivityType();
        // 精彩活动标题
        String activityTitle = mSeActivityBean.getActivityTitle();
        String activityShareUrl = mSeActivityBean.getActivityShareUrl();
        String activityContent = mSeActivityBean.getActivityContent();
        intent.putExtra("url", url);
        intent.putExtra("id", ActivityId);
        intent.putExtra("type", "0");
        intent.putExtra("title", activityTitle);
        //根据活动类型和活动状态设置跳转参数
        if ("0".equals(activityType) && "0".equals(activityStatus)) { //活动预告类型，状态为0
            intent.putExtra("activityStatus", "0");
            intent.putExtra("activityBackStatus", "");
        } else if ("0".equals(activityType) && "1".equals(activityStatus)) { //活动预告类型，状态为1
            intent.putExtra("activityStatus", "1");
            intent.putExtra("activityBackStatus", "");
        } else if ("1".equals(activityType) && "0".equals(activityStatus)) {//活动回顾类型了
            intent.putExtra("activityStatus", "3");
            intent.putExtra("activityBackStatus", "0");
        } else if ("1".equals(activityType) && "1".equals(activityStatus)) {
            intent.putExtra("activityStatus", "3");
            intent.putExtra("activityBackStatus", "1");
        }
        intent.putExtra("activityBackUrl", "");
        intent.putExtra("urlStatus", "1");
        //判断跳转类型
        intent.putExtra("activityFragment", "hotActivity");
        //将精彩活动的分享地址，精彩活动的分享内容传递过去
        intent.putExtra("activityShareUrl",activityShareUrl);
        intent.putExtra("activityContent",activityContent);
        startActivity(intent);
        //友盟统计，点击活动列表统计全部活动
        if ("0".equals(activityType)) {
            YouMentUtil.statisticsEvent(this,"EventId_HotActivities");
        } else if ("1".equals(activityType)) {
            YouMentUtil.statisticsEvent(this,"EventId_ActivityReview");
        }
        //再统计热门活动中未报名里，点击报名记录
        if ("0".equals(activityType) && "0".equals(activityStatus)) {
            //友盟统计
            YouMentUtil.statisticsEvent(this,"EventId_Signing");
        }
    }

    @Override
    public void onReceiveBroadcast(String mark, Intent intent) {
        super.onReceiveBroadcast(mark, intent);
        // The feedback and sign-up broadcasts are handled the same way: the last tapped row's
        // status becomes "1", the list is refreshed and scrolled back to that row. The bounds
        // check skips the update when no row has been tapped or the list has since shrunk, as
        // after a page-1 reload clears it.
        if (SeBroadcastManage.getInstance(this).mBroadcastForFeedBack.getMark().equals(mark)) { //反馈成功并且回顾类型的广播接受者
            if (positon >= 0 && positon <= mActivityListBeen.size() - 1) {
                mActivityListBeen.get(positon).setActivityStatus("1");
                reflashAdapter();
                mList_activity.getRefreshableView().setSelection(positon);
            }
        } else if (SeBroadcastManage.getInstance(this).mBroadcastForSignUp.getMark().equals(mark)) {
            if (positon >= 0 && positon <= mActivityListBeen.size() - 1) {
                mActivityListBeen.get(positon).setActivityStatus("1");
                reflashAdapter();
                mList_activity.getRefreshableView().setSelection(positon);
            }

        }
    }

    /**
     * 刷新适配器
     */
    private void reflashAdapter() {
        // notifyDataSetChanged runs only once the adapter exists and only on the main thread; a
        // call from any other thread skips the refresh rather than posting it.
        if (null != mSeHotActivityAdapter && AppUtil.isInMainThread()) {
            mSeHotActivityAdapter.notifyDataSetChanged();
        }
    }
}
