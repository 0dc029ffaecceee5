/*
 * Shows the news list for one country tab. ApiRequestForHotNews supplies the pages, the
 * CountryTabFragment base receives them through setApiData or setApiError, and tapping an item
 * opens it with CommonModle.
 */
package cn.ym.melmerex.activity.home.fragment;

import android.view.View;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.ZiXunFragmentViewDelegate;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;
import cn.ym.melmerex.request.homepage.hotnewsActivity.ApiRequestForHotNews;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 最新资讯中一个国家的资讯列表（countryCode为空时为全部国家）
 */
public class ZiXunFragment extends CountryTabFragment<ZiXunFragmentViewDelegate, InformationBean> {

    @Override
    protected Class<ZiXunFragmentViewDelegate> getDelegateClass() {
        return ZiXunFragmentViewDelegate.class;
    }

    @Override
    protected void getData(final boolean isRefresh) {
        // The last argument is left empty here. SwSearchNewestInformationActivity puts its search
        // keyword in that same position.
        final ApiRequestForHotNews api = new ApiRequestForHotNews(getActivity(), countryCode, page + "", pageSize + "", "");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The raw List cast lets the advice list go to setApiData as the list of
                // InformationBean rows without a compile-time type match. A null body becomes a
                // null list.
                setApiData(api.getDataBean() == null ? null : (List) api.getDataBean().getAdviceList(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final InformationBean bean, int dataPosition) {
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
        return "暂时没有您想要的资讯";
    }
}
