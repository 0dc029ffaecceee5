/*
 * Shows the paged hot-activities list on its own screen, setting up the back button and title in
 * onCreate before the first refresh starts. Pull-down and load-more both go through getData, which
 * asks ApiRequestForHotActivity for the current page for the cached user and passes the result to
 * the list base class. Tapping an activity looks up its collect state, then opens the detail web
 * page. When an EventBus notice about a join or notice change arrives, updateActivity patches the
 * matching row in place instead of reloading.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.CollectActivityFragmentViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homepage.HotActivityBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForHotActivity;
import cn.ym.melmerex.utils.rx.RxCollect;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 活动列表（首页活动的“更多”）：分页加载，点击先查收藏状态再打开活动详情
 */
public class SwActivityListActivity extends BaseRecycleListDataActivity<CollectActivityFragmentViewDelegate, ActivityBean> {

    @Override
    protected Class<CollectActivityFragmentViewDelegate> getDelegateClass() {
        return CollectActivityFragmentViewDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setToolbarLeftButton(R.mipmap.base_back, "");
        getViewDelegate().setToolbarTitle("热门活动");
        // Nothing loads until this call, which comes after the toolbar is configured.
        startRefresh();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Refresh and load-more share getData and differ only in the isRefresh flag. The base's
        // page and pageSize fields, read in getData, decide which page is requested.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        // The user id is read from UserCache on each request, so a change of login shows up on the
        // next refresh or page.
        final ApiRequestForHotActivity apiRequestForHotActivity = new ApiRequestForHotActivity(This, UserCache.getUserID(), page + "", pageSize + "");
        apiRequestForHotActivity.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                HotActivityBean dataBean = apiRequestForHotActivity.getDataBean();
                // A null body becomes a null list rather than a dereference.
                setApiData(dataBean == null ? null : dataBean.getActivityList(), isRefresh);
            }

            @Override
            public void swFail(String message) {
                setApiError(message, isRefresh, apiRequestForHotActivity.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder holder, final ActivityBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collect state is looked up at tap time rather than stored with the row, so the
                // detail page always gets the value current at that moment.
                RxCollect.checkIsCollect(This, CollectType.活动, bean.getActivityId(), true).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isCollect) throws Exception {
                        SwActivityDetailWebActivity.startActivity(This, bean, isCollect);
                    }
                });
            }
        });
    }

    @Override
    public String getEmptyContent() {
        return "暂无活动";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_activity_gray;
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    /**
     * 报名、反馈成功后更新对应活动的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActivity(EventBusActivityNotifyBean activityNotifyBean) {
        // Returns early when the adapter holds no list yet, because the loop below would otherwise
        // iterate over null.
        if (activityNotifyBean == null || getAdapter().getDataList() == null) {
            return;
        }
        for (ActivityBean activityBean : getAdapter().getDataList()) {
            // Checking the row's id for null keeps equals from being called on null. Only the
            // first row with a matching id is updated.
            if (activityBean.getActivityId() != null && activityBean.getActivityId().equals(activityNotifyBean.getActivityId())) {
                // A notice change takes priority over a join change: if an event carries both,
                // only the notice status is written.
                if (activityNotifyBean.getActivityNoticeType() == ActivityNoticeType.已通知) {
                    activityBean.setActivityNoticeStatus(ActivityNoticeType.已通知.getValue());
                } else if (activityNotifyBean.getActivityJoinType() == ActivityJoinType.已报名) {
                    activityBean.setActivityJoinStatus(ActivityJoinType.已报名.getValue());
                }
                break;
            }
        }
        // Called whether or not a row matched, so every visible item is rebound after each event.
        getAdapter().notifyDataSetChanged();
    }
}
