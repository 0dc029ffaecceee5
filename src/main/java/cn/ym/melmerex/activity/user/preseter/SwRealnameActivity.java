/*
 * Collects a name and an ID card number, checks the number locally, and sends a real-name
 * verification request for the logged-in user. bindEvenListener wires the toolbar back button to
 * finish and the submit layout to this check-and-request flow. On success the returned user data
 * is stored in UserCache, an EbUserShimingSuccess event is posted and a refresh broadcast is sent.
 * The activity then finishes with RESULT_OK for callers that used startActivityForResult. A
 * failure with status "1001" opens a dialog to switch account or call service; any other failure
 * shows the server message.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.view.RealnameViewDelegate;
import cn.ym.melmerex.bean.eventbus.EbUserShimingSuccess;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.mine.ApiRequestRealname;
import cn.ym.melmerex.utils.common.IDCardUtil;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.view.ClearEditText;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

public class SwRealnameActivity extends BaseActivity<RealnameViewDelegate> {
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<RealnameViewDelegate> getDelegateClass() {
        return RealnameViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(
                new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
                    @Override
                    public void onClick() {
                        SwRealnameActivity.this.finish();
                    }
                });
        getView(R.id.layoutButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked first because the request below needs the user id from
                        // UserCache.
                        if (!UserCache.isLogin()) {
                            ShowToast.show("用户信息丢失，请重新登录");
                            return;
                        }
                        String name = ((ClearEditText) getView(R.id.name)).getText().toString();
                        // Uppercased before validation so a trailing lowercase x is treated as X.
                        // The name is sent as typed; only the ID number is checked.
                        String idcard = ((ClearEditText) getView(R.id.idcard)).getText().toString().toUpperCase();
                        // The validator signals a valid number by returning "YES"; any other
                        // return gets the same generic toast.
                        if (!"YES".equals(IDCardUtil.IDCardValidate(idcard))) {
                            ShowToast.show("请输入正确的身份证号");
                            return;
                        }
                        final ApiRequestRealname apiRequestRealname = new ApiRequestRealname(This, UserCache.getUserInfo().getUserId(), name, idcard);
                        // Shows a loading indicator while the request runs.
                        apiRequestRealname.isNeedLoading(true);
                        apiRequestRealname.request(new SeRequestCallback() {
                            @Override
                            public void swSuccess(String httpMessage) {
                                // Event, broadcast and result are sent only if the cache accepts
                                // the returned data. Otherwise the screen stays open with a toast
                                // so the user can retry.
                                if (UserCache.setUserInfo(apiRequestRealname.getDataBean())) {
                                    EventBus.getDefault().post(new EbUserShimingSuccess());
                                    SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
                                    // The result is set before finish so it reaches the caller's
                                    // callback.
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    ShowToast.show("数据保存失败，请稍后再试");
                                }
                            }

                            @Override
                            public void swFail(String httpMessage) {
                                // Checks that a parsed response bean exists before reading its
                                // status, so a failure without one falls through to the plain
                                // toast.
                                if (apiRequestRealname.getSwJsonBaseBean() != null && "1001".equals(apiRequestRealname.getSwJsonBaseBean().getStatus())) {
                                    // The message puts getDetails() where it names the phone
                                    // number this identity is already bound to. The first listener
                                    // switches account and the second dials the service line.
                                    ShowDialog.showSelect(This, true, "", "抱歉，该身份认证已经绑定手机号" + apiRequestRealname.getSwJsonBaseBean().getDetails() + "。您可以切换账号重新登录。\n若该手机号不是您本人的，您可以直接联系工作人员为您服务。人工服务时间：9:00-17:30", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The emitted value is not acted on, so this screen
                                            // stays as it is after the account switch.
                                            RxUser.otherLogin(This, true).subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {

                                                }
                                            });
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PhoneUtil.callPhone(This, "4000-000-000");
                                        }
                                    }, "切换账号", "呼叫服务");
                                } else {
                                    ShowToast.show(httpMessage);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Opens with an empty Intent. The callback gets RESULT_OK only after a successful save;
     * finishing by the back button leaves Android's default RESULT_CANCELED.
     */
    public static void startActivityForResult(BaseActivity baseActivity, IActivityCallback activityCallback) {
        baseActivity.startActivityForResult(SwRealnameActivity.class, new Intent(), activityCallback);
    }

}
