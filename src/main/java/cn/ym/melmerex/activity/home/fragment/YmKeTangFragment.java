/*
 * Shows the lessons for one country tab, loading pages through ApiYmKeTangList and passing them to
 * the CountryTabFragment base. Tapping a lesson opens its web page through CommonModle. A lesson
 * whose register status is "1" first goes through RxUser.login and opens only when that reports a
 * signed-in user.
 */
package cn.ym.melmerex.activity.home.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.YmKeTangFragmentViewDelegate;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.homepage.ApiYmKeTangList;
import cn.ym.melmerex.utils.rx.RxUser;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 移民课堂中一个国家的课程列表（countryCode为空时为全部国家）；注册专享的课程先登录
 */
public class YmKeTangFragment extends CountryTabFragment<YmKeTangFragmentViewDelegate, HomePageBean.LessonBean> {

    @Override
    protected Class<YmKeTangFragmentViewDelegate> getDelegateClass() {
        return YmKeTangFragmentViewDelegate.class;
    }

    @Override
    protected void getData(final boolean isRefresh) {
        final ApiYmKeTangList api = new ApiYmKeTangList(getActivity(), countryCode, page + "", pageSize + "");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The data bean is passed directly as the page list.
                setApiData(api.getDataBean(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final HomePageBean.LessonBean bean, int dataPosition) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so a lesson with no register status counts as
                // open and skips the login step.
                if (TextUtils.equals(bean.getRegisterStatus(), "1")) {
                    RxUser.login(getBaseActivity(), true, null).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isLogin) throws Exception {
                            // When the login observable emits false, nothing happens and the user
                            // stays on the list.
                            if (isLogin) {
                                CommonModle.goSwWebPage(getBaseActivity(), bean);
                            }
                        }
                    });
                } else {
                    CommonModle.goSwWebPage(getBaseActivity(), bean);
                }
            }
        });
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_noinformation_gray;
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有您想要的课程";
    }
}
