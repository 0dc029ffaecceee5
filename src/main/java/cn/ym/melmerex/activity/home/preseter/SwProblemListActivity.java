/*
 * Shows a paged list of questions for the overseas insurance module. onRefresh and onLoadMore both
 * call getData, with true and false respectively. getData requests the current page from
 * ApiGetProblemList and passes the beans or the error to the base list with that flag. Tapping a
 * question runs a collect-state check and opens its web page once the check emits.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.ProblemListViewDelegate;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.information.ApiGetProblemList;
import cn.ym.melmerex.utils.rx.RxCollect;

import io.reactivex.functions.Consumer;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 问题 列表
 * Model或者叫Preseter
 */
public class SwProblemListActivity extends BaseRecycleListDataActivity<ProblemListViewDelegate, ProblemBean> {

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startRefresh();
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isRefresh) {
        getData(false);
    }

    @Override
    protected Class<ProblemListViewDelegate> getDelegateClass() {
        return ProblemListViewDelegate.class;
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

    /**
     * Sends the base list's page and pageSize as strings, together with the overseas insurance
     * module type. The refresh flag is captured for the response callbacks.
     */
    private void getData(boolean isRefresh) {
        ApiGetProblemList apiGetProblemList =
                new ApiGetProblemList(This, YmAppModuleTypeEnum.海外保险, page + "", pageSize + "");
        apiGetProblemList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                List<ProblemBean> bean = apiGetProblemList.getDataBean();

                setApiData(bean, isRefresh);
            }

            @Override
            public void swFail(String result) {
                setApiError(result, isRefresh, apiGetProblemList.isNetworkError());

            }
        });
    }

    /**
     * The collect-state check runs on every tap, and the page opens through CommonModle from the
     * check's consumer.
     */
    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, ProblemBean bean, int adapterType) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxCollect.checkIsCollect(This, CollectType.房产, bean.getProblemId(), true)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isCollected) throws Exception {
                                CommonModle.goSwWebPage(This,bean);
                            }
                        });

            }
        });
    }


    /**
     * Same empty-state text and image as the insurance page.
     */
    @Override
    public String getEmptyContent() {
        return "暂时没有合适您的保险，可以联系顾问了解更多";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_no_insurance;
    }
}
