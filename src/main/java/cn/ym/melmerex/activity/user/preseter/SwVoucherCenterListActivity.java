/*
 * Shows the user's voucher-center list, lets a logged-in user claim a voucher by tapping a row,
 * and keeps the list current. Pull-down and load-more both go through getData, which fetches the
 * whole list for the cached user id. The first successful fetch starts a polling loop that
 * refetches every refreshTime milliseconds until the activity is destroyed. Tapping a claimable
 * row sends a claim request and shows a success or fail dialog built from the two holder classes;
 * tapping any other row returns RESULT_OK and closes. The isUpdating flag keeps just one polling
 * loop alive.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.view.VoucherCenterListViewDelegate;
import cn.ym.melmerex.bean.enums.VoucherStatus;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;
import cn.ym.melmerex.bean.voucher.PullVoucherBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.voucher.ApiGetListVoucherCenter;
import cn.ym.melmerex.request.voucher.ApiPullVoucher;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 优惠券中心
 */
public class SwVoucherCenterListActivity extends BaseRecycleListDataActivity<VoucherCenterListViewDelegate, VoucherCenterBean> {


    /**
     * Delay between polling requests, in milliseconds as Handler.postDelayed reads it. With 3000,
     * each refetch starts about three seconds after the previous response or failure has been
     * handled.
     */
    int refreshTime = 3000;
    /**
     * Set to true by the first successful getData, and nothing here sets it back to false, so
     * later refreshes never start a second polling loop.
     */
    boolean isUpdating = false;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the first refresh only after the base setup in super.onCreate has run.
        startRefresh();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // The list request takes no page argument, so refresh and load-more fetch the same full
        // list; only the isRefresh flag passed on to setApiData or setApiError differs.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isPullDown) {
        getData(false);
    }


    @Override
    protected Class<VoucherCenterListViewDelegate> getDelegateClass() {
        return VoucherCenterListViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // Closing from the toolbar sets no result, unlike the row and dialog paths that return
        // RESULT_OK.
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    public void onViewHolderListener(int viewType, BaseViewHolder viewHolder, final VoucherCenterBean bean, int position) {

        // Each binding replaces the row's click listener, so a recycled holder always acts on the
        // bean it currently shows.
        VoucherCenterListViewDelegate.ViewHolder vh = (VoucherCenterListViewDelegate.ViewHolder) viewHolder;
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickVoucherCenterBean(bean);
            }
        });
    }

    /**
     * A claimable status (立即领取) needs a logged-in user; a logged-out user only gets a toast. Any
     * other status skips the request and finishes with RESULT_OK.
     */
    private void clickVoucherCenterBean(final VoucherCenterBean voucherCenterBean) {
        if (TextUtils.equals(voucherCenterBean.getWayStatus(), VoucherStatus.立即领取.getValue())) {
            /*
             * 登录的情况下才能点击立即领取
             */
            if (UserCache.isLogin()) {
                if (VoucherStatus.立即领取.getValue().equals(voucherCenterBean.getWayStatus())) {
                    // The claim is sent with the cached user id and the voucher's way id.
                    ApiPullVoucher apiGetVoucher = new ApiPullVoucher(This, UserCache.getUserInfo().getUserId(), voucherCenterBean.getWayId());
                    apiGetVoucher.isNeedLoading(true);
                    apiGetVoucher.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String data) {
                            LogUtils.i("wq 0920 result:" + data);
                            View rootView = LayoutInflater.from(This).inflate(R.layout.dialog_get_voucher_success, null, false);
                            final SuccessViewHolder successViewHolder = new SuccessViewHolder(rootView);

                            // Falls back to an empty string when the response or its details are
                            // null, so setText and SpannableString below always receive non-null
                            // text.
                            String details = apiGetVoucher.getSwJsonBaseBean() == null || apiGetVoucher.getSwJsonBaseBean().getDetails() == null ? "" : apiGetVoucher.getSwJsonBaseBean().getDetails();
                            successViewHolder.successInfo.setText(details);

                            SpannableString spannableString = new SpannableString(details);
                            // Only the first occurrence of the amount is styled. For example, with
                            // details "Got 20 off" and money "20", start is 4 and end is 6, so
                            // those two characters become size 24 and bold.
                            if (apiGetVoucher.getDataBean() != null && details.contains(apiGetVoucher.getDataBean().getMoney())) {
                                // 说明包涵 领取的 额度
                                String price = apiGetVoucher.getDataBean().getMoney();
                                int start = details.indexOf(price);
                                StringUtil.changeTextSize(spannableString, start, start + price.length(), 24);
                                StringUtil.changeTextBold(spannableString, start, start + price.length());
                                successViewHolder.successInfo.setText(spannableString);
                            }
                            // The buttons are wired inside onShow because that is where the shown
                            // AlertDialog they must dismiss becomes available.
                            ShowDialog.showView(This, rootView, true, new ShowDialog.ShowViewListener() {
                                @Override
                                public void onShow(View rootview, final AlertDialog myAlertDialog) {
                                    successViewHolder.close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myAlertDialog.dismiss();
                                        }
                                    });
                                    successViewHolder.button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming after a successful claim returns
                                            // RESULT_OK to the caller and leaves the screen.
                                            myAlertDialog.dismiss();
                                            setResult(BaseActivity.RESULT_OK);
                                            finish();
                                        }
                                    });
                                }
                            });
                            /*
                             * 领取成功回来之后刷新
                             */
                            voucherCenterBean.setWayStatus(VoucherStatus.已领取.getValue());
                            // The row is flipped to 已领取 and redrawn at once. updateData then
                            // refetches the server's copy, which replaces this local change.
                            getAdapter().notifyDataSetChanged();
                            updateData();
                        }

                        @Override
                        public void swFail(String error) {
                            // The fail dialog appears only when the parsed response status is
                            // "777". Any other failure, including one with no parsed response,
                            // shows the error text as a toast and leaves the list untouched.
                            if (apiGetVoucher.getSwJsonBaseBean() != null && "777".equals(apiGetVoucher.getSwJsonBaseBean().getStatus())) {
                                // 领取失败
                                View rootView = LayoutInflater.from(This).inflate(R.layout.dialog_get_voucher_fail, null, false);
                                final FailViewHolder failViewHolder = new FailViewHolder(rootView);
                                ShowDialog.showView(This, rootView, true, new ShowDialog.ShowViewListener() {
                                    @Override
                                    public void onShow(View rootview, final AlertDialog myAlertDialog) {
                                        failViewHolder.close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                myAlertDialog.dismiss();
                                            }
                                        });
                                        failViewHolder.button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                myAlertDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                                // The list is refetched after a "777" failure so that the rows
                                // show the server's current status.
                                updateData();
                            } else
                                ShowToast.show(error);
                        }
                    });
                }
            } else {
                ShowToast.show("用户未登录，请重新登录");
            }
        } else {
            setResult(BaseActivity.RESULT_OK);
            finish();
        }
    }

    /**
     * Loads the list for the logged-in user and hands the result to the base list handling, with
     * isRefresh deciding how it is applied.
     */
    private void getData(final boolean isRefresh) {
        if (UserCache.isLogin()) {
            UserInfoBean userInfoBean = UserCache.getUserInfo();
            final ApiGetListVoucherCenter apiGetListVoucherCenter = new ApiGetListVoucherCenter(This, userInfoBean.getUserId());
            apiGetListVoucherCenter.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    setApiData(apiGetListVoucherCenter.getDataBean(), isRefresh);

                    // The flag is set before the loop starts, so overlapping successful loads
                    // cannot start a second chain.
                    if (isUpdating == false) {
                        isUpdating = true;
                        updateDataWhile();
                    }
                }

                @Override
                public void swFail(String error) {
                    // Also forwards whether the failure was a network error, together with the
                    // refresh flag.
                    setApiError(error, isRefresh, apiGetListVoucherCenter.isNetworkError());
                }
            });
        } else {
            // No request is made when logged out; the error is reported straight away.
            setApiError("用户未登录", isRefresh, false);
        }
    }

    /**
     * Each call posts one delayed run. That run fetches the list and, on success or failure, calls
     * this method again, so at most one poll is pending at a time. The chain stops when the
     * activity is destroyed, which is checked before posting, inside the run and in both
     * callbacks, or when the user is logged out at run time, since then no request is made and
     * nothing is reposted.
     */
    private void updateDataWhile() {
        if (This.isDestroyedSw()) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (This.isDestroyedSw()) return;
                if (UserCache.isLogin()) {
                    UserInfoBean userInfoBean = UserCache.getUserInfo();

                    final ApiGetListVoucherCenter apiGetListVoucherCenter = new ApiGetListVoucherCenter(This, userInfoBean.getUserId());
                    apiGetListVoucherCenter.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String data) {
                            if (This.isDestroyedSw()) return;
                            // A polled result goes through setDataSingleData rather than
                            // setApiData, and the next poll is scheduled only after it has been
                            // applied.
                            setDataSingleData(apiGetListVoucherCenter.getDataBean(), true);

                            updateDataWhile();
                        }

                        @Override
                        public void swFail(String error) {
                            if (This.isDestroyedSw()) return;
                            updateDataWhile();
                        }
                    });
                }
            }
        }, refreshTime);
    }

    /**
     * One-off refetch with no rescheduling. A failure is ignored, so the list keeps its current
     * rows.
     */
    private void updateData() {
        if (UserCache.isLogin()) {
            UserInfoBean userInfoBean = UserCache.getUserInfo();

            final ApiGetListVoucherCenter apiGetListVoucherCenter = new ApiGetListVoucherCenter(This, userInfoBean.getUserId());
            apiGetListVoucherCenter.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String data) {
                    if (This.isDestroyedSw()) return;
                    setDataSingleData(apiGetListVoucherCenter.getDataBean(), true);


                }

                @Override
                public void swFail(String error) {
                    if (This.isDestroyedSw()) return;
                }
            });
        }
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SwVoucherCenterListActivity.class));
    }

    /**
     * A result set by the click paths reaches only a caller that opened the screen this way and
     * not through startActivity.
     */
    public static void startActivityForResult(BaseActivity activity, IActivityCallback callback) {
        activity.startActivityForResult(SwVoucherCenterListActivity.class, callback);
    }

    /**
     * ButterKnife.bind fills both fields from the inflated fail-dialog root, which must contain
     * views with these ids.
     */
    public static class FailViewHolder {
        @BindView(R.id.close)
        ImageView close;
        @BindView(R.id.button)
        TextView button;

        public FailViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound the same way from the success-dialog root; successInfo receives the claim details
     * text.
     */
    public static class SuccessViewHolder {
        @BindView(R.id.close)
        ImageView close;
        @BindView(R.id.successInfo)
        TextView successInfo;
        @BindView(R.id.button)
        TextView button;

        public SuccessViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-state content shown when the list has no rows: this image, a blank title and the
     * message from getEmptyContent.
     */
    @Override
    public int getEmptyImgRes() {
        return R.mipmap.emptystate_nocoupon;
    }

    @Override
    public String getEmptyTitle() {
        return "";
    }

    @Override
    public String getEmptyContent() {
        return "没有优惠券哦~";
    }
}
