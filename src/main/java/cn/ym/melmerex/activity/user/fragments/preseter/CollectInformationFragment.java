/*
 * Shows the current user's followed news items in a paged TabFragment tab. Creating the view
 * starts a refresh. onRefresh and onLoadMore both call getData, which fetches one page and passes
 * the parsed beans or the failure back to the base class. A main-thread EventBus subscriber drops
 * a news item from the loaded list once it is un-followed elsewhere. When the list becomes empty,
 * it reports an empty first page. Tapping a row opens the item through CommonModle.goSwWebPage.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.CollectInformationFragmentViewDelegate;
import cn.ym.melmerex.bean.eventbus.EventBusCollectNotifyBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpNewsBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreNews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 关注资讯
 */
public class CollectInformationFragment extends TabFragment<CollectInformationFragmentViewDelegate, SeStoreUpNewsBean> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefresh();
    }

    @Override
    protected Class<CollectInformationFragmentViewDelegate> getDelegateClass() {
        return CollectInformationFragmentViewDelegate.class;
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
        // With no cached user info, the request is still sent using an empty user id.
        String userId = userInfo != null ? userInfo.getUserId() : "";
        // page and pageSize come from TabFragment and are sent as strings.
        final ApiRequestForStoreNews apiGetProblemList = new ApiRequestForStoreNews(getBaseActivity(), userId, page + "", pageSize + "");
        apiGetProblemList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // The request object holds its parsed result, which is read back here. isRefresh
                // separates a refresh from a load-more page.
                setApiData(apiGetProblemList.getDataBean(), isRefresh);
            }

            @Override
            public void swFail(String failInfo) {
                // Passes on the message and whether the request failed at the network level.
                setApiError(failInfo, isRefresh, apiGetProblemList.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder holder, SeStoreUpNewsBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host activity has to be a BaseActivity for this cast to succeed.
                CommonModle.goSwWebPage((BaseActivity) getActivity(), bean);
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
        // Only events for CollectType.资讯 are handled.
        if (eventBusCollectNotifyBean.getCollectType() != CollectType.资讯) {
            return;
        }
        // Follow events are ignored, so a newly followed item shows up only after the next fetch.
        if (!eventBusCollectNotifyBean.isCollect() && getAdapter() != null && getAdapter().getDataList() != null) {
            for (int t = 0; t < getAdapter().getDataList().size(); t++) {
                SeStoreUpNewsBean activityBean = getAdapter().getDataList().get(t);
                // Items are matched on news id, and TextUtils.equals treats two nulls as a match.
                if (TextUtils.equals(eventBusCollectNotifyBean.getCollectID(), activityBean.getNewsId())) {
                    // Removes the first match only. The break below stops the loop before the
                    // shortened list can be indexed past its end.
                    getAdapter().getDataList().remove(t);
                    getAdapter().notifyDataSetChanged();
                    if (getAdapter().getDataList().size() == 0) {
                        // When the last item goes, a null first-page result is reported, matching
                        // an empty refresh.
                        setApiData(null, true);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_noinformation_gray;
    }

    @Override
    public String getEmptyTitle() {
        // The empty state has no title, only the image and the content text.
        return null;
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有您想要的资讯";
    }

    @Override
    public String getTitle() {
        return "资讯";
    }

}
