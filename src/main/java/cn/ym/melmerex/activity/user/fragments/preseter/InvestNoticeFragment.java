/*
 * Lists the announcements for one investment project, identified by mConId. setmConId must be
 * called before the view is created, because loading starts in onViewCreated. Refresh and
 * load-more send the same request with mConId and the stored user id. On success, the whole
 * response goes to the view delegate for a header, and the list gets a blank placeholder row in
 * front of the real notice rows. Tapping a row that has a file URL opens the PDF viewer.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.request.api.visaprogress.ApiRequestForGetNoticeDetails;
import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SwInvesNoticeBean;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaPdfActivity;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.InvestNoticeFragmentViewDelegate;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 投资项目公告
 *
 */

public class InvestNoticeFragment extends TabFragment<InvestNoticeFragmentViewDelegate, SwInvesNoticeBean.NoticeDetailsBean> {
    /**
     * Stays null until setmConId is called, and is passed to the request exactly as it is.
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
    protected Class<InvestNoticeFragmentViewDelegate> getDelegateClass() {
        return InvestNoticeFragmentViewDelegate.class;
    }

    @Override
    public void onRefresh(boolean showLoadingDialog) {
        getData(true);
    }

    @Override
    public void onLoadMore(boolean showLoadingDialog) {
        getData(false); // 上拉加载
    }

    /**
     * 数据请求部分
     */

    private void getData(final boolean isRefresh) {
        // The user id is read from shared preferences under "userId". It is an empty string when
        // nothing is stored.
        String userId = SpUtils.getStringSp(getActivity(), "userId","");
        final ApiRequestForGetNoticeDetails apiRequestForGetNoticeDetails = new ApiRequestForGetNoticeDetails(getActivity(), mConId,userId);
        apiRequestForGetNoticeDetails.request(new SeRequestCallback() {

            // Holds only the most recent response. Nothing outside this callback reads it.
            private SwInvesNoticeBean mDataBean;

            @Override
            public void swSuccess(String message) {
                List<SwInvesNoticeBean.NoticeDetailsBean> stores = new ArrayList<>();

                 mDataBean = apiRequestForGetNoticeDetails.getDataBean();
                // When the response is missing or has an empty project name, stores stays empty,
                // and that empty list is still passed to setApiData.
                if (mDataBean != null&&!TextUtils.isEmpty(mDataBean.getNoticeProject())) {
                    getViewDelegate().setSeInvestNoticeBean(mDataBean);
                    // The placeholder takes position 0 so the header can be drawn there, which
                    // shifts the real notices up by one. For example, three notices give a list of
                    // four items.
                    stores .add(new SwInvesNoticeBean.NoticeDetailsBean());           //头部占位
                    stores.addAll(mDataBean.getNoticeDetails());                         //真数据
                }

                setApiData(stores, isRefresh);
            }

            @Override
            public void swFail(String message) {
                setApiError(message, isRefresh, apiRequestForGetNoticeDetails.isNetworkError());
            }
        });
    }

    /**
     * tab标题
     */
    @Override
    public String getTitle() {
        return "投资项目公告";
    }

    @Override
    public String getEmptyContent() {
        return "暂无最新公告哦~";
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
    public void onViewHolderListener(int position, BaseViewHolder holder, final SwInvesNoticeBean.NoticeDetailsBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName =bean.getFileName();
                String fileSize =bean.getFileSize();
                String fileType =bean.getFileType();
                String fileUrl =bean.getFileUrl();
                // Rows with a null or empty URL do nothing when tapped.
                if (fileUrl!=null&&! "".equals(fileUrl)){
                    Intent filePdfActivity = new Intent(getActivity(),SeVisaPdfActivity.class);
                    filePdfActivity.putExtra("fileName",fileName);
                    filePdfActivity.putExtra("fileSize",fileSize);
                    filePdfActivity.putExtra("fileType",fileType);
                    filePdfActivity.putExtra("fileUrl",fileUrl);
                    // isInvest is sent as the string "true", not as a boolean, so the viewer has
                    // to read it as a string extra.
                    filePdfActivity.putExtra("isInvest","true");
                    startActivity(filePdfActivity);
                }
            }
        });
    }
}
