/*
 * Shows a paged list of insurance news on its own screen. onCreate sets the title and starts the
 * first refresh. Pull-down and load-more both fetch pages of the 保险类资讯 category through getData
 * and hand each result to the list base class. Rows open their web page through CommonModle, and
 * the toolbar's left button closes the screen. It shares ZiXunFragmentViewDelegate with
 * ZiXunFragment.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.ZiXunFragmentViewDelegate;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;
import cn.ym.melmerex.request.homepage.information.ApiGetInsuranceInformationList;
import cn.ym.melmerex.request.homepage.overseas.enums.InformationType;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 海外保险的资讯列表（保险页"保险资讯"标题进入）
 */
public class SwInsuranceInformationListActivity extends BaseRecycleListDataActivity<ZiXunFragmentViewDelegate, InformationBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewDelegate().setToolbarTitle("保险资讯");
        // Loading starts only here, after the title is set.
        startRefresh();
    }

    @Override
    protected Class<ZiXunFragmentViewDelegate> getDelegateClass() {
        return ZiXunFragmentViewDelegate.class;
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
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        getData(false);
    }

    @Override
    protected boolean isNeedLoadMore() {
        return true;
    }

    private void getData(final boolean isRefresh) {
        // The category is fixed, and paging uses the base's page and pageSize fields turned into
        // text.
        final ApiGetInsuranceInformationList api =
                new ApiGetInsuranceInformationList(This, InformationType.保险类资讯, page + "", pageSize + "");
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The data bean is used directly as the page list, with no null unwrapping step.
                setApiData(api.getDataBean(), isRefresh);
            }

            @Override
            public void swFail(String result) {
                // The isRefresh flag tells the base whether a reload or an appended page failed,
                // and isNetworkError separates connection trouble from server messages.
                setApiError(result, isRefresh, api.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, final InformationBean bean, int dataPosition) {
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonModle.goSwWebPage(This, bean);
            }
        });
    }

    @Override
    public String getEmptyContent() {
        return "暂时没有您想要的资讯";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_noinformation_gray;
    }
}
