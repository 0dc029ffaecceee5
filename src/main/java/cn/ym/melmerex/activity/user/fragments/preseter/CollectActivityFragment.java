/*
 * Lists the current user's followed activities in a paged TabFragment tab. Creating the view
 * starts a refresh. onRefresh and onLoadMore both call getData, which requests one page using the
 * inherited page and pageSize and hands the parsed beans or the failure back to the base class.
 * Two main-thread EventBus subscribers keep the loaded list in step with changes made on other
 * screens. One removes an activity that was un-followed, and the other copies notice and sign-up
 * status onto the matching item. isNeedEventbusNotify returns true alongside these @Subscribe
 * methods.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.CollectActivityFragmentViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.eventbus.EventBusCollectNotifyBean;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreAct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 关注活动
 */
public class CollectActivityFragment extends TabFragment<CollectActivityFragmentViewDelegate, ActivityBean> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefresh();
    }

    @Override
    protected Class<CollectActivityFragmentViewDelegate> getDelegateClass() {
        return CollectActivityFragmentViewDelegate.class;
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isLoadMore) {
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        UserInfoBean userInfo = UserCache.getUserInfo();
        // Without cached user info, the request is still sent, with an empty user id, rather than
        // skipped.
        String userId = userInfo != null ? userInfo.getUserId() : "";
        // page and pageSize are inherited from TabFragment and are sent as strings.
        final ApiRequestForStoreAct apiGetProblemList = new ApiRequestForStoreAct(getBaseActivity(), userId, page + "", pageSize + "");
        apiGetProblemList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // The request object holds the parsed result, so it is read back here. isRefresh
                // is passed on so the base class can tell a refresh result from a load-more
                // result.
                setApiData(apiGetProblemList.getDataBean(), isRefresh);
            }

            @Override
            public void swFail(String failInfo) {
                // Passes the failure text together with whether the request failed at the network
                // level.
                setApiError(failInfo, isRefresh, apiGetProblemList.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder holder, ActivityBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SwActivityDetailWebActivity.startActivity(getActivity(), bean, true);
            }
        });
    }

    /**
     * 收藏更新通知
     *
     * @param eventBusCollectNotifyBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollect(EventBusCollectNotifyBean eventBusCollectNotifyBean) {
        if (eventBusCollectNotifyBean == null) {
            return;
        }
        // Only events for CollectType.活动 concern this list; events for other types are ignored.
        if (eventBusCollectNotifyBean.getCollectType() != CollectType.活动) {
            return;
        }
        // Only un-follow events change the list. Follow events are ignored, so a newly followed
        // activity appears only after the next fetch.
        if (!eventBusCollectNotifyBean.isCollect() && getAdapter() != null && getAdapter().getDataList() != null) {
            for (int t = 0; t < getAdapter().getDataList().size(); t++) {
                ActivityBean activityBean = getAdapter().getDataList().get(t);
                // TextUtils.equals treats two nulls as equal, so an event with no id matches an
                // item with no id.
                if (TextUtils.equals(eventBusCollectNotifyBean.getCollectID(), activityBean.getActivityId())) {
                    // Only the first match is removed, and the loop breaks right after, so the
                    // index never runs past the shortened list.
                    getAdapter().getDataList().remove(t);
                    getAdapter().notifyDataSetChanged();
                    if (getAdapter().getDataList().size() == 0) {
                        // Once the last item is gone, a null first-page result is reported, the
                        // same call the base class receives for an empty refresh.
                        setApiData(null, true);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 活动 状态更新通知
     *
     * @param activityNotifyBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActivity(EventBusActivityNotifyBean activityNotifyBean) {
        if (activityNotifyBean != null && getAdapter().getDataList() != null) {
            for (ActivityBean activityBean : getAdapter().getDataList()) {
                if (activityBean.getActivityId() != null && activityBean.getActivityId().equals(activityNotifyBean.getActivityId())) {
                    // 已通知 takes precedence. An event carrying both 已通知 and 已报名 updates only
                    // activityNoticeStatus, and the join status is set only when the notice type
                    // is something else.
                    if (activityNotifyBean.getActivityNoticeType() == ActivityNoticeType.已通知) {
                        activityBean.setActivityNoticeStatus(ActivityNoticeType.已通知.getValue());
                    } else if (activityNotifyBean.getActivityJoinType() == ActivityJoinType.已报名) {
                        activityBean.setActivityJoinStatus(ActivityJoinType.已报名.getValue());
                    }
                    // Stops at the first item with that id, so duplicate ids further down stay
                    // unchanged.
                    break;
                }
            }
            // Redraws the list whether or not any item matched.
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_activity_gray;
    }

    @Override
    public String getEmptyTitle() {
        // The empty state uses only the image and the content text below, with no title.
        return null;
    }

    @Override
    public String getEmptyContent() {
        return "暂无活动";
    }

    @Override
    public String getTitle() {
        return "活动";
    }
}
