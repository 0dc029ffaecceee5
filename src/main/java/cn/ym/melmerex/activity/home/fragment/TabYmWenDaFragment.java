/*
 * Shows the question-and-answer list for one country tab. Pages come from ApiGetProblemList under
 * the 移民问答 module and go to the CountryTabFragment base. setCountryBean fills in the tab title and
 * country code used by getData. While the list scrolls, it keeps posting on the default EventBus
 * whether the list sits at its top. Tapping a question opens its web page through CommonModle.
 */
package cn.ym.melmerex.activity.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.ProblemListViewDelegate;
import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EbYmWenDaView;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;
import cn.ym.melmerex.request.homepage.information.ApiGetProblemList;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 移民问答中一个国家的问答列表（"全部"没有国家id）。
 * 列表滚到顶部时通知页面的DragTopLayout接管拖动，离开顶部时交给列表。
 */
public class TabYmWenDaFragment extends CountryTabFragment<ProblemListViewDelegate, ProblemBean> {

    public void setCountryBean(CountryBean countryBean) {
        // A null bean gives an empty title and a null country code, the form used for the
        // all-countries tab.
        setTitle(countryBean == null ? "" : countryBean.getCountryName());
        setCountryCode(countryBean == null ? null : countryBean.getCountryId());
    }

    @Override
    protected Class<ProblemListViewDelegate> getDelegateClass() {
        return ProblemListViewDelegate.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onScrolled runs on every scroll step, so subscribers get a stream of repeated true/false
        // values, not only the changes.
        getViewDelegate().getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false only when nothing is left above, so the posted
                // flag is true exactly when the list is at its top.
                EventBus.getDefault().post(new EbYmWenDaView(!recyclerView.canScrollVertically(-1)));
            }
        });
    }

    @Override
    protected void getData(final boolean isRefresh) {
        final ApiGetProblemList api = new ApiGetProblemList(getActivity(), YmAppModuleTypeEnum.移民问答, countryCode, page + "", pageSize + "");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The data bean itself is handed over as the page list, so there is no unwrapping
                // or null check here, unlike the case and news tabs.
                setApiData(api.getDataBean(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final ProblemBean bean, int dataPosition) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonModle.goSwWebPage(getBaseActivity(), bean);
            }
        });
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_noinformation_gray;
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有您想要的问题";
    }
}
