/*
 * Shows the user's collected projects as a paged pull-to-refresh tab list. Loading starts once the
 * view is created. Refresh and load-more both go through getData, which sends the cached user id
 * with the inherited page and pageSize and hands the result or error back to the TabFragment base.
 * Tapping a row opens one of two detail pages, chosen by project type. An EventBus subscriber
 * removes a row when an un-collect event for a matching project arrives, and shows the empty state
 * once the last row is gone.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.CollectProjectFragmentViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwOverseasHouseDetailWebActivity;
import cn.ym.melmerex.bean.eventbus.EventBusCollectNotifyBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;
import cn.ym.melmerex.request.homepage.storeup.ApiRequestForStoreProject;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

public class CollectProjectFragment extends TabFragment<CollectProjectFragmentViewDelegate, SeStoreUpProjectBean> {

    /**
     * viewDelegate创建完成后调用
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load right after the base finishes setting up the view, so the list
        // fills without a manual pull.
        startRefresh();
    }

    /**
     * 这里是fragment对应的ViewDelegate
     *
     * @return
     */
    @Override
    protected Class<CollectProjectFragmentViewDelegate> getDelegateClass() {
        return CollectProjectFragmentViewDelegate.class;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(boolean showLoadingDialog) {
        // The true flag is carried through to setApiData and setApiError so the base can tell a
        // reload from an appended page.
        getData(true);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(boolean showLoadingDialog) {
        getData(false); // 上拉加载
    }

    private void getData(final boolean isRefresh) {
        UserInfoBean userInfoBean = UserCache.getUserInfo();
        // If no user is cached, the user id becomes an empty string rather than null, and the
        // request is still sent.
        String userId =  userInfoBean != null ? userInfoBean.getUserId() : "";

        // page and pageSize come from the base class and are turned into strings by appending "".
        final ApiRequestForStoreProject api = new ApiRequestForStoreProject(getBaseActivity(), userId,
                page + "", pageSize + "");

        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                List<SeStoreUpProjectBean> stores = api.getDataBean();
                setApiData(stores, isRefresh);
            }

            @Override
            public void swFail(String message) {
                // isNetworkError is passed along so the base can show a network failure
                // differently from a server-side failure.
                setApiError(message, isRefresh, api.isNetworkError());
            }
        });
    }

    /**
     * 配置TabFragment中recyclerView的item点击事件
     *
     * @param position
     * @param holder
     * @param bean
     */
    @Override
    public void onViewHolderListener(final int position, BaseViewHolder holder, final SeStoreUpProjectBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the 房产 type opens the house detail page, and every other type opens the
                // generic web page. TextUtils.equals accepts null, so a null project type also
                // takes the else branch.
                if (TextUtils.equals(bean.getProjectType(), ProjectTypeFromApp.房产.getValue())){
                    SwOverseasHouseDetailWebActivity.startActivity(getActivity(), bean, true);
                }else {
                    CommonModle.goSwWebPage((BaseActivity) getActivity(), bean);
                }
            }
        });
    }

    /**
     * 开启eventBus通知，取消收藏时从列表中移除对应项目
     * @return
     */
    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    /**
     * Runs on the main thread because it changes the adapter's list and redraws it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollect(EventBusCollectNotifyBean bean){
        if(bean == null){
            return;
        }
        // Events for project types other than these three are ignored, since this list holds only
        // those.
        if(bean.getProjectType() != ProjectTypeFromApp.国家项目
                && bean.getProjectType() != ProjectTypeFromApp.子项目
                && bean.getProjectType() != ProjectTypeFromApp.房产){
            return;
        }

        // Only un-collect events change the list. A collect event adds nothing here.
        if(!bean.isCollect() && getAdapter() != null && getAdapter().getDataList() != null){
            for(int i = 0; i < getAdapter().getDataList().size(); i ++){
                SeStoreUpProjectBean datum = getAdapter().getDataList().get(i);
                // A row matches when its project id equals the event's collect id.
                if(TextUtils.equals(bean.getCollectID(), datum.getProjectId())){
                    getAdapter().getDataList().remove(i);
                    getAdapter().notifyDataSetChanged();
                    if(getAdapter().getDataList().size() == 0){
                        // Once the last row is removed, setApiData(null, true) is called so the
                        // base shows the empty state built from the values below.
                        setApiData(null, true);
                    }
                    // The loop stops at the first match, so removing by index inside the loop
                    // never skips an element. Only one row is removed even if the id appears
                    // twice.
                    break;
                }
            }
        }
    }



    /**
     * tab标题
     *
     * @return
     */
    @Override
    public String getTitle() {
        return "项目";
    }

    /**
     * 用于设置EmotyTipType的emptyContent暂无默认内容
     *
     * @return
     */
    @Override
    public String getEmptyContent() {
        return "暂无收藏";
    }

    /**
     * 用于设置EmotyTipType的没有默认图片
     *
     * @return
     */
    @Override
    public int getEmptyImgRes() {
        return  R.mipmap.icon_nocollection_gray;
    }

    /**
     * 用于设置EmotyTipType的没有默认title文字
     *
     * @return
     */
    @Override
    public String getEmptyTitle() {
        return null;
    }



}
