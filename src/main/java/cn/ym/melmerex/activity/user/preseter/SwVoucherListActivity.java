/*
 * Shows one refreshable list that mixes claimable voucher-center entries with the user's own
 * vouchers. Both come from one ApiGetMyVoucherAll call and are handed to the base list through
 * setApiData. Tapping an own voucher opens its detail page. Tapping a center entry whose status is
 * 立即领取 pulls it with ApiPullVoucher, shows a success or failure dialog and reloads the list. The
 * field pointBean carries the pulled voucher from the pull callback into the next reload, where
 * the list scrolls to the matching record and then clears the field.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataActivity;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.view.VoucherListViewDelegate;
import cn.ym.melmerex.activity.web.preseter.SwVoucherDetailWebActivity;
import cn.ym.melmerex.bean.enums.VoucherStatus;
import cn.ym.melmerex.bean.enums.VoucherUiType;
import cn.ym.melmerex.bean.user.BaseVoucher;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;
import cn.ym.melmerex.bean.voucher.PullVoucherBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.voucher.ApiGetMyVoucherAll;
import cn.ym.melmerex.request.voucher.ApiPullVoucher;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 优惠券
 */
public class SwVoucherListActivity extends BaseRecycleListDataActivity<VoucherListViewDelegate, BaseVoucher> {


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Voucher returned by the last successful pull. It is set just before startRefresh in the pull
     * callback and reset to null once getData finds and selects the row with the same record ID;
     * if no row matches, it stays set and is tried again on later reloads.
     */
    MyVoucherBean pointBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading as soon as the screen is created, without waiting for a pull gesture.
        startRefresh();
    }

    @Override
    public void onRefresh(boolean isFirst) {
        // Refresh and load-more use the same request; the boolean is only forwarded to setApiData
        // and setApiError as their isFirst flag.
        getData(true);
    }

    @Override
    public void onLoadMore(boolean isFirst) {
        getData(false);
    }

    @Override
    protected Class<VoucherListViewDelegate> getDelegateClass() {
        return VoucherListViewDelegate.class;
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
    protected boolean isNeedLoadMore() {
        // Turns paging off; getData builds its request from the user ID alone, with no page
        // argument, so one response holds the whole set.
        return false;
    }

    @Override
    public void onViewHolderListener(int position, BaseViewHolder baseViewHolder, BaseVoucher bean, int listType) {
        // The cast relies on the delegate creating VoucherListViewDelegate.ViewHolder for every
        // row.
        VoucherListViewDelegate.ViewHolder holder = (VoucherListViewDelegate.ViewHolder) baseViewHolder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes on the item's UI type, and each branch casts to the bean class that goes
                // with that type, so a type value and a bean class that disagree would throw
                // ClassCastException. Items of any other type are only logged.
                if (bean.getUiType() == VoucherUiType.我的优惠券) {
                    SwVoucherDetailWebActivity.startActivity(This, (MyVoucherBean) bean);
                } else if (bean.getUiType() == VoucherUiType.领劵中心) {
                    clickVoucherCenterBean((VoucherCenterBean) bean);
                }


                LogUtils.i("wq 0726 bean:" + String.valueOf(bean));
            }
        });
    }


    private void getData(boolean isFirst) {
        final ApiGetMyVoucherAll apiGetMyVoucherAll = new ApiGetMyVoucherAll(This, UserCache.getUserID());
        apiGetMyVoucherAll.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {

                // Builds the combined list with center entries first and own coupons after; either
                // part may be null and is then skipped. Example: 2 center entries and 3 own
                // coupons give 5 rows, with indexes 0–1 for center entries and 2–4 for own
                // coupons.
                List<BaseVoucher> list = new ArrayList<>();
                // When the response has no data bean, setApiData is not called at all.
                if (apiGetMyVoucherAll.getDataBean() != null) {
                    if (apiGetMyVoucherAll.getDataBean().getCouponWayList() != null) {
                        list.addAll(apiGetMyVoucherAll.getDataBean().getCouponWayList());
                    }
                    if (apiGetMyVoucherAll.getDataBean().getMyCouponList() != null) {
                        list.addAll(apiGetMyVoucherAll.getDataBean().getMyCouponList());
                    }
                    setApiData(list, isFirst);

                    // scroll to the voucher that was just pulled
                    if (pointBean != null) {
                        // Reads the adapter's list after setApiData and looks for an own-voucher
                        // row whose record ID equals the pulled one; TextUtils.equals also treats
                        // two nulls as equal. In the example above, a match at index 3 selects row
                        // 3, and pointBean is then cleared so later reloads do not scroll again.
                        for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                            BaseVoucher voucher = getAdapter().getDataList().get(i);
                            // Only own-voucher rows are compared, and only they are cast to
                            // MyVoucherBean.
                            if (voucher.getUiType() == VoucherUiType.我的优惠券) {
                                MyVoucherBean bean = (MyVoucherBean) voucher;
                                if (TextUtils.equals(pointBean.getRecordId(), bean.getRecordId())) {
                                    getViewDelegate().getRecycler().setSelection(i);
                                    pointBean = null;
                                    break;
                                }
                            }
                        }

                        for (BaseVoucher voucher : getAdapter().getDataList()) {
                        }


                    }


                }


            }

            @Override
            public void swFail(String errorMsg) {
                // The network-error flag is passed along with the message so the base list can
                // choose which error state to show.
                setApiError(errorMsg, isFirst, apiGetMyVoucherAll.isNetworkError());
            }
        });


    }

    private void clickVoucherCenterBean(VoucherCenterBean bean) {
        // A tap reacts only when the entry's wayStatus string equals the value of 立即领取; any other
        // status makes the tap do nothing.
        if (TextUtils.equals(bean.getWayStatus(), VoucherStatus.立即领取.getValue())) {
            // A logged-out user gets a toast instead of a request.
            if (UserCache.isLogin()) {
                if (VoucherStatus.立即领取.getValue().equals(bean.getWayStatus())) {
                    final ApiPullVoucher apiGetVoucher = new ApiPullVoucher(This, UserCache.getUserInfo().getUserId(), bean.getWayId());
                    // Asks the request to show a loading indicator while the pull runs.
                    apiGetVoucher.isNeedLoading(true);
                    apiGetVoucher.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String result) {
                            LogUtils.i("wq 0920 result:" + result);

                            View view = LayoutInflater.from(This).inflate(R.layout.dialog_get_voucher_success, null, false);
                            SwVoucherCenterListActivity.SuccessViewHolder successViewHolder = new SwVoucherCenterListActivity.SuccessViewHolder(view);

                            // details falls back to an empty string when the response wrapper or
                            // its details are null, so setText and SpannableString always get a
                            // non-null string.
                            String details = apiGetVoucher.getSwJsonBaseBean() == null || apiGetVoucher.getSwJsonBaseBean().getDetails() == null ? "" : apiGetVoucher.getSwJsonBaseBean().getDetails();

                            successViewHolder.successInfo.setText(details);

                            SpannableString spannableString = new SpannableString(details);

                            // highlight the amount inside the details text
                            if (apiGetVoucher.getDataBean() != null) {
                                // The amount is highlighted only when the data bean exists and
                                // details contains it, and only at its first occurrence. Example:
                                // details "You got 50 off" with money "50" gives indexStart 8, so
                                // characters 8 to 10 are set to size 24 and made bold.
                                if (details.contains(apiGetVoucher.getDataBean().getMoney())) {

                                    String money = apiGetVoucher.getDataBean().getMoney();
                                    int indexStart = details.indexOf(money);

                                    StringUtil.changeTextSize(spannableString, indexStart, indexStart + money.length(), 24);
                                    StringUtil.changeTextBold(spannableString, indexStart, indexStart + money.length());


                                    // If no highlight applies, the plain details text set above
                                    // stays.
                                    successViewHolder.successInfo.setText(spannableString);
                                }
                            }

                            // The close button only dismisses the dialog; the main button
                            // dismisses it and opens the detail page of the voucher just pulled.
                            ShowDialog.showView(This, view, true, new ShowDialog.ShowViewListener() {
                                @Override
                                public void onShow(View view, final AlertDialog myAlertDialog) {
                                    successViewHolder.close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myAlertDialog.dismiss();
                                        }
                                    });
                                    successViewHolder.button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myAlertDialog.dismiss();
                                            SwVoucherDetailWebActivity.startActivity(This, apiGetVoucher.getDataBean());
                                        }
                                    });
                                }
                            });

                            // Marks the tapped entry as 已领取 locally and redraws at once, so the
                            // row changes before the reload below returns. A second tap then fails
                            // the 立即领取 check.
                            bean.setWayStatus(VoucherStatus.已领取.getValue());
                            getAdapter().notifyDataSetChanged();

                            // Must be set before startRefresh so that the reload's callback can
                            // find the pulled voucher and scroll to it.
                            pointBean = apiGetVoucher.getDataBean();

                            startRefresh();
                        }

                        @Override
                        public void swFail(String errorMsg) {
                            // When the response wrapper's status equals "777", the failure dialog
                            // is shown (both of its buttons only dismiss it) and the list reloads.
                            // Any other failure only shows the error message as a toast.
                            if (apiGetVoucher.getSwJsonBaseBean() != null && "777".equals(apiGetVoucher.getSwJsonBaseBean().getStatus())) {

                                View view = LayoutInflater.from(This).inflate(R.layout.dialog_get_voucher_fail, null, false);

                                SwVoucherCenterListActivity.FailViewHolder failViewHolder = new SwVoucherCenterListActivity.FailViewHolder(view);

                                ShowDialog.showView(This, view, true, new ShowDialog.ShowViewListener() {
                                    @Override
                                    public void onShow(View view, final AlertDialog myAlertDialog) {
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

                                startRefresh();
                            } else {
                                ShowToast.show(errorMsg);
                            }
                        }
                    });
                }

            } else {
                ShowToast.show("用户未登录，请重新登录");
            }
        }

    }


    //点击启动Activity
    public static void startActivity(final BaseActivity baseActivity) {
        // Runs the login flow first. On success an employee gets a toast and stays where they are,
        // and anyone else opens the screen with an empty intent. A failed login does nothing.
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    if (UserCache.isEmployee()) {
                        ShowToast.show("您是顾问，机会留给客户吧~");
                        return;
                    }
                    Intent intent = new Intent();
                    baseActivity.startActivity(SwVoucherListActivity.class, intent);
                }
            }
        });
    }

    /**
     * Uses the same login and employee checks as startActivity, but a failed login reports
     * RESULT_CANCELED with null data to the callback. The employee branch returns without calling
     * the callback.
     */
    public static void startActivityForResult(final BaseActivity baseActivity, final IActivityCallback callback) {
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isSuccess) throws Exception {
                if (isSuccess) {
                    if (UserCache.isEmployee()) {
                        ShowToast.show("您是顾问，机会留给客户吧~");
                        return;
                    }
                    baseActivity.startActivityForResult(SwVoucherListActivity.class, callback);
                } else {
                    callback.callback(RESULT_CANCELED, null);
                }
            }
        });
    }

    @Override
    public String getEmptyContent() {
        return "没有优惠券哦~";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.emptystate_nocoupon;
    }
}
