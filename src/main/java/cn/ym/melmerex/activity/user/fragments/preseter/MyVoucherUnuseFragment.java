/*
 * Shows the user's vouchers for one use status as a paged pull-to-refresh tab. getVoucherUseStatus
 * is the hook that subclasses override. Its value filters the request and is also written onto a
 * voucher before its detail page opens. Loading starts when the view is created, refresh and
 * load-more share getData, and load-more is switched on explicitly.
 */
package cn.ym.melmerex.activity.user.fragments.preseter;

import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherUnuseFragmentViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwVoucherDetailWebActivity;
import cn.ym.melmerex.bean.enums.VoucherUseStatus;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.voucher.ApiGetMyVoucher;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 优惠券-未使用
 *
 */

public class MyVoucherUnuseFragment extends TabFragment<MyVoucherUnuseFragmentViewDelegate, MyVoucherBean> {
    /**
     * viewDelegate创建完成后调用
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRefresh();
    }

    @Override
    protected Class getDelegateClass() {
        return MyVoucherUnuseFragmentViewDelegate.class;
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
        UserInfoBean userInfoBean = UserCache.getUserInfo();
        // Without a cached user, an empty user id is sent instead of null.
        String userId =  userInfoBean != null ? userInfoBean.getUserId() : "";
        // The status comes from the overridable method, so each subclass requests its own voucher
        // category. The base page and pageSize are passed here as numbers.
        final ApiGetMyVoucher api = new ApiGetMyVoucher(getBaseActivity(),
                userId,
                getVoucherUseStatus(), page, pageSize);

        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                List<MyVoucherBean> vouchers = api.getDataBean();
                setApiData(vouchers, isRefresh);
            }

            @Override
            public void swFail(String message) {
                setApiError(message, isRefresh, api.isNetworkError());
            }
        });
    }

    /**
     * Defaults to 未使用. The 已使用, 已过期 and 已转赠 subclasses override it.
     */
    protected VoucherUseStatus getVoucherUseStatus(){
        return VoucherUseStatus.未使用;
    }

    /**
     * 配置TabFragment中recyclerView的item点击事件
     *
     * @param position
     * @param holder
     * @param bean
     */
    @Override
    public void onViewHolderListener(final int position, BaseViewHolder holder, final MyVoucherBean bean, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the current tab's status onto the voucher before opening it, so the
                // detail page receives the status of the tab the voucher was tapped in.
                bean.setVoucherUseStatus(getVoucherUseStatus());
                SwVoucherDetailWebActivity.startActivity(getBaseActivity(), bean);
            }
        });
    }

    /**
     * tab标题
     *
     * @return
     */
    @Override
    public String getTitle() {
        return "未使用";
    }

    @Override
    public String getEmptyContent() {
        return "没有优惠券哦~";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.emptystate_nocoupon;
    }

    @Override
    public String getEmptyTitle() {
        return "";
    }

    /**
     * Turns on pull-up paging, and the three subclasses inherit it.
     */
    @Override
    protected boolean isNeedLoadMore() {
        return true;
    }
}
