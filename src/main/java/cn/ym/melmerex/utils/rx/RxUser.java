/*
 * Turns user-facing flows into cold Observable<Boolean> streams that emit one value and then
 * complete. login opens the quick-login activity only when UserCache reports no login, while
 * otherLogin always opens it; both emit true for RESULT_OK. checkUserSetting branches on the
 * cached role and the isPhoneInOA flag to launch the identify or sign-card screen, then emits at
 * once. openMyCard calls ApiOpenCard and shows a result dialog through ShowDialog.showView,
 * emitting only when the user taps the dialog's button or close icon. ViewHolder binds those two
 * views.
 */
package cn.ym.melmerex.utils.rx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.preseter.SwQuickLoginActivity;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.mine.ApiOpenCard;
import cn.ym.melmerex.ui.activity.mine.login.SeIdentifyActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeSignCardActivity;
import cn.ym.melmerex.utils.show.ShowDialog;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import melmerex.request.interfaces.SeRequestCallback;

public class RxUser {

    /**
     * 登录
     * @param baseActivity
     * @param isOnlyLogin 只是登录还是主动登录
     * @return
     */
    public static Observable<Boolean> login(final BaseActivity baseActivity, boolean isOnlyLogin, QuickLoginType quickLoginType) {
        // Nothing happens until subscription, and each subscriber triggers its own check.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> subscriber) {
                // A cached login short-circuits with true, so no login screen appears.
                if (UserCache.isLogin()){
                    subscriber.onNext(true);
                    subscriber.onComplete();
                }else {
                    // The stream stays open until the login activity returns. The emitted value is
                    // decided in the callback.
                    SwQuickLoginActivity.startActivityForResult(baseActivity,isOnlyLogin,quickLoginType,new IActivityCallback() {
                        @Override
                        public void callback(int resultCode, Intent data) {
                            // Any result other than RESULT_OK, including the user backing out,
                            // emits false. The stream always completes after that single value.
                            if (resultCode == Activity.RESULT_OK){  //登录成功
                                subscriber.onNext(true);
                            }else {
                                subscriber.onNext(false);
                            }
                            subscriber.onComplete();
                        }
                    });
                }
            }
        });
    }
    /**
     * 登录  不判断当前登录状态，直接打开登录页
     * @param baseActivity
     * @param isOnlyLogin 只是登录还是主动登录
     * @return
     */
    public static Observable<Boolean> otherLogin(final BaseActivity baseActivity, boolean isOnlyLogin) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> subscriber) {

                // Passes null for the quick-login type. Unlike login, this ignores the cached
                // login state, so the screen opens even for a logged-in user.
                SwQuickLoginActivity.startActivityForResult(baseActivity, isOnlyLogin, null,new IActivityCallback() {
                    @Override
                    public void callback(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK){  //登录成功
                            subscriber.onNext(true);
                        }else {
                            subscriber.onNext(false);
                        }
                        subscriber.onComplete();
                    }
                });
            }
        });
    }


    /**
     * 审查用户是否达到要求
     * @param activity
     * @param isNeedJump
     * @return 未登录返回 false，已登录返回 true
     * ①如果注册用户或实名用户   １　没有返点 去签约    ２　已返点去实名
     * ②其他角色直接通过
     */
    public static Observable<Boolean> checkUserSetting(final BaseActivity activity, final boolean isNeedJump) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            public void subscribe( ObservableEmitter<Boolean> emitter) {
                // A logged-out user gets false and no screen is started. This is the only branch
                // that emits false.
                if (!UserCache.isLogin()) {
                    checkFinish(emitter,false);
                    return;
                }
                UserInfoBean userInfo = UserCache.getUserInfo();
                String rolenum = userInfo.getRolenum();
                String isPhoneInOA = userInfo.getIsPhoneInOA();
                // For a registered user, the exact string "true" in isPhoneInOA opens the identify
                // screen. Any other value, including null or "TRUE", opens the sign-card screen.
                if (RolenumEnmus.注册用户.getValue().equals(rolenum)) {
                    // 注册用户
                    if ("true".equals(isPhoneInOA)) {
                        // 是返点用户
                        SeIdentifyActivity.startActivityForResult(activity, isNeedJump, "", null);
                    } else {
                        // 不是返点用户
                        SeSignCardActivity.startActivityForResult(activity, isNeedJump, null);
                    }
                    // true is emitted as soon as the screen is started, not when it finishes. The
                    // stream's value does not reflect what the user does on that screen.
                    checkFinish(emitter,true);
                } else if (RolenumEnmus.实名用户.getValue().equals(rolenum)) {
                    // 实名用户
                    if ("true".equals(isPhoneInOA)) {
                        // 是返点用户
                        SeIdentifyActivity.startActivityForResult(activity, isNeedJump, "", null);
                        checkFinish(emitter,true);
                    } else {
                        // 不是返点用户
                        SeSignCardActivity.startActivityForResult(activity, isNeedJump, null);
                        checkFinish(emitter,true);
                    }
                } else if (RolenumEnmus.签约用户.getValue().equals(rolenum)) {  // 签约用户
                    checkFinish(emitter,true);
                } else if (RolenumEnmus.顾问角色.getValue().equals(rolenum)) {  //顾问角色
                    checkFinish(emitter,true);
                } else {  //其他角色
                    checkFinish(emitter,true);
                }
            }
            // Each branch calls this exactly once, so the stream always emits one value and then
            // completes.
            private void checkFinish(ObservableEmitter<Boolean> emitter,boolean isSucess){
                emitter.onNext(isSucess);
                emitter.onComplete();
            }

        });
    }

    /**
     * 开通卡
     * @param activity
     * @return
     */
    public static Observable<Boolean> openMyCard(final Activity activity) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public void subscribe(ObservableEmitter<Boolean> subscriber) {
                // This reads the cached user without checking login state; a null user shows the
                // toast and completes without a value.
                UserInfoBean userInfo = UserCache.getUserInfo();
                if (userInfo == null) {
                    ShowToast.show("用户信息丢失，请重新登录后再试");
                    subscriber.onComplete();
                    return;
                }
                // The request uses the cached user's id, which the null check above guarantees is
                // present.
                final ApiOpenCard apiOpenCard = new ApiOpenCard(activity, userInfo.getUserId());
                // Enables the request's loading indicator while the card is being opened.
                apiOpenCard.isNeedLoading(true);
                apiOpenCard.request(new SeRequestCallback() {
                    @Override
                    public void swSuccess(String message) {
                        // Success only shows the dialog. The value true is emitted later, when the
                        // user taps the dialog's button or close icon.
                        showDialogOpenStatus(R.layout.dialog_open_card_success, true);
                    }

                    @Override
                    public void swFail(String message) {
                        // A network error shows a toast and completes with no value. Any other
                        // failure shows the failure dialog, which later emits false.
                        if (apiOpenCard.isNetworkError()) {
                            ShowToast.show(message);
                            subscriber.onComplete();
                        } else {
                            showDialogOpenStatus(R.layout.dialog_open_card_fail, false);
                        }
                    }

                    /**
                     * 开通状态显示
                     * @param id
                     * @param isSuccess
                     */
                    private void showDialogOpenStatus(int id, final boolean isSuccess) {
                        View view = LayoutInflater.from(activity).inflate(id, null, false);
                        // Binding needs ids button and close in the inflated layout. Both
                        // dialog_open_card_success and dialog_open_card_fail must provide them.
                        ViewHolder viewHolder = new ViewHolder(view);
                        ShowDialog.showView(activity, view, true, new ShowDialog.ShowViewListener() {
                            @Override
                            public void onShow(View view, final AlertDialog myAlertDialog) {
                                // Listeners are attached in onShow because ShowDialog calls it
                                // only after the view has become the dialog's content.
                                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myAlertDialog.dismiss();
                                        subscriber.onNext(isSuccess);
                                        subscriber.onComplete();
                                    }
                                });
                                viewHolder.close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        myAlertDialog.dismiss();
                                        subscriber.onNext(isSuccess);
                                        subscriber.onComplete();
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
    /**
     * Fields are package-private so the generated RxUser$ViewHolder_ViewBinding can assign them
     * directly.
     */
    public static class ViewHolder {

        @BindView(R.id.button)
        TextView button;
        @BindView(R.id.close)
        ImageView close;

        ViewHolder(View view) {
            // ButterKnife.bind resolves to RxUser$ViewHolder_ViewBinding, which fills button and
            // close from this view.
            ButterKnife.bind(this, view);
        }
    }
}
