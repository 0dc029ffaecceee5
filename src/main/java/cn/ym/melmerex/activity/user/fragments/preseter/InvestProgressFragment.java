/*
 * Lists the investment progress files (titled as annual tax forms) for one project, identified by
 * mConId. setmConId must be called before the view exists, because onViewCreated starts the first
 * load. Refresh and load-more issue the same request with mConId and the user id from shared
 * preferences. A valid response is given to the view delegate to build a header and is laid out as
 * an empty placeholder row followed by the detail rows. Tapping a row that has a file URL opens
 * the PDF viewer.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.visaprogress.ApiRequestForGetInvestDetails;
import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeInvestProgressBean;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaPdfActivity;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.InvestProgressFragmentViewDelegate;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 年度报税表
 *
 */

public class InvestProgressFragment extends TabFragment<InvestProgressFragmentViewDelegate, SeInvestProgressBean.InvestDetailsBean> {
    /**
     * Null until setmConId is called, and forwarded to the request unchanged.
     */
    String mConId;

    public void setmConId(String mConId) {
        this.mConId = mConId;
    }

    /**
     * viewDelegate创建完成后调用
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefresh();
    }

    @Override
    protected Class<InvestProgressFragmentViewDelegate> getDelegateClass() {
        return InvestProgressFragmentViewDelegate.class;
    }

    @Override
    public void onRefresh(boolean showLoadingDialog) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean showLoadingDialog) {
        getData(false); // 上拉加载
    }


    private void getData(final boolean isRefresh) {
        // The user id is read from shared preferences under "userId", falling back to an empty
        // string.
        String userId = SpUtils.getStringSp(getActivity(), "userId","");
        final ApiRequestForGetInvestDetails apiRequestForGetInvestDetails = new ApiRequestForGetInvestDetails(getActivity(), mConId,userId);
        apiRequestForGetInvestDetails.request(new SeRequestCallback() {

            // Keeps only the latest response, and is used only inside this callback.
            private SeInvestProgressBean mDataBean;

            @Override
            public void swSuccess(String message) {
                List<SeInvestProgressBean.InvestDetailsBean> stores = new ArrayList<>();

                 mDataBean = apiRequestForGetInvestDetails.getDataBean();
                // A null response or an empty project name leaves stores empty, so setApiData
                // still receives an empty list.
                if (mDataBean != null&&!TextUtils.isEmpty(mDataBean.getInvestProject())) {
                    getViewDelegate().setSeInvestProgressBean(mDataBean);
                    // This blank row holds position 0 for the header drawn from the delegate's
                    // bean. With two detail items, the list has three entries.
                    stores .add(new SeInvestProgressBean.InvestDetailsBean());           //头部占位
                    stores.addAll(mDataBean.getInvestDetails());                         //真数据
                }

                setApiData(stores, isRefresh);
            }

            @Override
            public void swFail(String message) {
                setApiError(message, isRefresh, apiRequestForGetInvestDetails.isNetworkError());
            }
        });
    }

    /**
     * tab标题
     */
    @Override
    public String getTitle() {
        return "年度报税表";
    }

    @Override
    public String getEmptyContent() {
        return "暂无最新进度哦~";
    }
    @Override
    public int getEmptyImgRes() {
        return R.mipmap.emptystate_nonotice;
    }

    @Override
    public String getEmptyTitle() {
        return null;
    }

    /**
     * 点击条目打开对应文件
     *
     * @param position
     * @param holder
     * @param bean
     * @param viewType
     */
    @Override
    public void onViewHolderListener(int position, BaseViewHolder holder, final SeInvestProgressBean.InvestDetailsBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName =bean.getFileName();
                String fileSize =bean.getFileSize();
                String fileType =bean.getFileType();
                String fileUrl =bean.getFileUrl();
                // A row is opened only when its file URL is non-null and non-empty. Otherwise the
                // tap is ignored.
                if (fileUrl!=null&&! "".equals(fileUrl)){
                    Intent filePdfActivity = new Intent(getActivity(),SeVisaPdfActivity.class);
                    filePdfActivity.putExtra("fileName",fileName);
                    filePdfActivity.putExtra("fileSize",fileSize);
                    filePdfActivity.putExtra("fileType",fileType);
                    filePdfActivity.putExtra("fileUrl",fileUrl);
                    // The flag travels as the string "true", so the viewer must read it as a
                    // string extra.
                    filePdfActivity.putExtra("isInvest","true");
                    startActivity(filePdfActivity);
                }
            }
        });
    }
}
