/*
 * Lists success cases for one country tab, loading pages through ApiRuestForCaseMoreList and
 * passing each result to the CountryTabFragment base through setApiData or setApiError. The
 * isRefresh flag from the base goes unchanged into those calls, so the base can tell a reload from
 * an appended page. Tapping a row first asks RxCollect whether the case is collected, then opens
 * the detail web page with that flag.
 */
package cn.ym.melmerex.activity.home.fragment;

import android.view.View;

import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.SuccessCaseFragmentViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.ApiRuestForCaseMoreList;
import cn.ym.melmerex.utils.rx.RxCollect;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 成功案例中一个国家的案例列表（countryCode为空时为全部国家）
 */
public class SuccessCaseFragment extends CountryTabFragment<SuccessCaseFragmentViewDelegate, SuccessCaseBean> {

    @Override
    protected Class<SuccessCaseFragmentViewDelegate> getDelegateClass() {
        return SuccessCaseFragmentViewDelegate.class;
    }

    @Override
    protected void getData(final boolean isRefresh) {
        // countryCode, page and pageSize are base-class fields, and the two numbers become text by
        // appending them to an empty string.
        final ApiRuestForCaseMoreList api = new ApiRuestForCaseMoreList(getActivity(), countryCode, page + "", pageSize + "");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // A missing body is passed on as a null list instead of being dereferenced, so
                // setApiData also handles an empty response.
                setApiData(api.getDataBean() == null ? null : api.getDataBean().getCaseList(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                // isNetworkError lets the base tell a connection failure apart from a server-side
                // failure message.
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final SuccessCaseBean bean, int dataPosition) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens only inside the subscriber, so it waits for the collect
                // lookup. If that observable never emits, nothing opens.
                RxCollect.checkIsCollect(getBaseActivity(), CollectType.案例, bean.getCaseId(), true).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isCollect) throws Exception {
                        SwCaseDetailWebActivity.startActivity(getBaseActivity(), bean, isCollect);
                    }
                });
            }
        });
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_noinformation_gray;
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有您想要的案例";
    }
}
