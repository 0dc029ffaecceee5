/*
 * Shows a paged list of HomePageBean.LessonBean rows inside a tab. Each page is loaded through
 * ApiListu79fbu6c11u8bfeu5802FragmentList, and the result or error is handed back to the
 * TabFragment base. Refresh and load-more both go through getData and differ only in the isReplace
 * flag, which is forwarded unchanged to setApiData or setApiError. Rows are built and bound by
 * u79fbu6c11u8bfeu5802FragmentListViewDelegate. onViewHolderListener attaches a click handler to
 * each row that opens the item's web page, asking for login first when registerStatus is "1".
 */
package cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.activity.home.view.YmKeTangFragmentViewDelegate;
import cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.activity.view.u79fbu6c11u8bfeu5802FragmentListViewDelegate;
import cn.ym.melmerex.activity.user.fragments.u79fbu6c11u8bfeu5802.api.ApiListu79fbu6c11u8bfeu5802FragmentList;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.utils.rx.RxUser;

import io.reactivex.functions.Consumer;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class u79fbu6c11u8bfeu5802FragmentList extends TabFragment<u79fbu6c11u8bfeu5802FragmentListViewDelegate,
        HomePageBean.LessonBean> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar that the delegate's initWidget styles is hidden here, after
        // super.onViewCreated has set up the view. startRefresh then starts the first load as soon
        // as the view exists.
        getViewDelegate().setShowToolbar(false);
        startRefresh();
    }

    @Override
    public String getTitle() {
        // Returns a fixed tab title string.
        return "移民课堂";
    }

    @Override
    public void onRefresh(boolean isAuto) {
        // isReplace is true, so the page that comes back replaces the current rows instead of
        // being added to them. page and pageSize are inherited from the base class and are read
        // when getData builds the request.
        getData(true);
    }

    @Override
    protected boolean isNeedLoadMore() {
        // Returning true turns on load-more for this list, so onLoadMore can be reached.
        return true;
    }

    @Override
    public void onLoadMore(boolean isAuto) {
        // isReplace is false, so the base class is told not to replace the rows already shown.
        getData(false);
    }

    @Override
    protected Class<u79fbu6c11u8bfeu5802FragmentListViewDelegate>
    getDelegateClass() {
        return u79fbu6c11u8bfeu5802FragmentListViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
    }

    @Override
    public void onViewHolderListener(int flag, BaseViewHolder viewHolder, HomePageBean.LessonBean bean, int postion) {
        // This cast holds because the delegate's getViewHolder always builds a
        // YmKeTangFragmentViewDelegate.ViewHolder. The two classes must change together.
        YmKeTangFragmentViewDelegate.ViewHolder holder = (YmKeTangFragmentViewDelegate.ViewHolder) viewHolder;
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a registerStatus exactly equal to "1" requires login. In that case
                        // the page opens only if the login observable emits true. A null status,
                        // or any other value, fails TextUtils.equals and opens the page directly.
                        if (TextUtils.equals(bean.getRegisterStatus(), "1")) {
                            RxUser.login(getBaseActivity(), true, null).subscribe(
                                    new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                CommonModle.goSwWebPage(getBaseActivity(), bean);
                                            }
                                        }
                                    }
                            );
                        } else {
                            CommonModle.goSwWebPage(getBaseActivity(), bean);
                        }
                    }
                }
        );
    }

    /**
     * A new request object is built on every call from the current page and pageSize, converted to
     * strings. On success, the parsed list is passed with a raw cast to setApiData. On failure,
     * setApiError receives the message, the same isReplace flag, and whether the request reported
     * a network error.
     */
    private void getData(final boolean isReplace) {
        final ApiListu79fbu6c11u8bfeu5802FragmentList api =
                new ApiListu79fbu6c11u8bfeu5802FragmentList(getActivity(), page + "", pageSize + "");
        api.request(
                new SeRequestCallback() {
                    @Override
                    public void swSuccess(String s) {
                        setApiData((List) api.getDataBean(), isReplace);
                    }

                    @Override
                    public void swFail(String s) {
                        setApiError(s, isReplace, api.isNetworkError());
                    }
                }
        );
    }
}
