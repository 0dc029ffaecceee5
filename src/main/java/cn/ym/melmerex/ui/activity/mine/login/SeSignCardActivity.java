/*
 * Runs a signing-user verification screen. The user types a phone number and a 4-character code,
 * asks the server to send the code, then submits both. The server's user data is cached, and the
 * returned role number decides the next step: finish with RESULT_OK, open SeIdentifyActivity, or
 * ask in a dialog before opening it. Callers launch the screen through the static
 * startActivityForResult, whose isNeedJump extra controls the skip button and the real-name entry.
 * The two TextWatchers update isHavePhone and isHaveidentify, and isButtonEnable turns the submit
 * button on only when both are true.
 */
package cn.ym.melmerex.ui.activity.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.ClickUtil;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.SwRealnameActivity;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.eventbus.EbUserShimingSuccess;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.register.ApiRequestForCheckSignUser;
import cn.ym.melmerex.request.register.ApiRequestForEnterByHome;
import cn.ym.melmerex.request.register.ApiRequestRegisterForISign;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.utils.time.MyCount;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 签约用户登录页面
 */
public class SeSignCardActivity extends SeBaseActivity implements View.OnClickListener {

    public static final int SIGNCARD_REQUESTCODE = 3323;
    public static final int SIGNCARD_MINE = 7727;
    public static final int SIGNCARD_RESULTCODE = 2323;
    public static final int SIGNCARD_REQUESTCODELOGIN = 4323;
    private LinearLayout mHomegroup_ll;
    private TextView mSign_phone;
    private TextView mSign_send;
    /**
     * Set by the phone TextWatcher when PhoneUtil.checkPhone accepts the field's text, and read by
     * isButtonEnable.
     */
    private boolean isHavePhone; //phone 是否有输入
    /**
     * Set by the code TextWatcher only when the trimmed code is exactly 4 characters long.
     */
    private boolean isHaveidentify;// identy 是否有输入
    private EditText mSign_password;
    private EditText mSign_phoneNumber;
    private Button mSign_butt;
    private String mWelType;
    private TextView mCheck_checkin;
    /**
     * Read from the intent in onCreate before initView runs, because initView uses it to show or
     * hide the skip button and the real-name entry.
     */
    boolean isNeedJump;//true 跳过； false 不跳过; 默认true；


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller that does not put the extra gets true, so the skip button is shown.
        isNeedJump = getIntent().getBooleanExtra("isNeedJump", true);
        setTitle("");
        findViewById(R.id.base_title_shadow).setVisibility(View.GONE);
        findViewById(R.id.toolbar_title).setBackgroundColor(Color.WHITE);
        // Must run after isNeedJump is read; otherwise initView would see the field's default of
        // false.
        initView();
    }

    /**
     * Puts isNeedJump into the intent and starts this screen. The callback receives whatever
     * result this screen sets, such as RESULT_OK from successFinish or the default result after a
     * plain finish().
     */
    public static void startActivityForResult(BaseActivity activity, boolean isNeedJump, IActivityCallback iActivityCallback) {
        Intent intent = new Intent();
        intent.putExtra("isNeedJump", isNeedJump);
        activity.startActivityForResult(SeSignCardActivity.class, intent, iActivityCallback);
    }


    /**
     * 初始化视图
     */
    private void initView() {
        mSign_phoneNumber = (EditText) mContainerView.findViewById(R.id.sign_phoneNumber);
        mSign_password = (EditText) mContainerView.findViewById(R.id.sign_password);
        mSign_send = (TextView) mContainerView.findViewById(R.id.sign_send);
        mCheck_checkin = (TextView) mContainerView.findViewById(R.id.check_checkin);
        mSign_butt = (Button) mContainerView.findViewById(R.id.sign_butt);
        mSign_phone = (TextView) mContainerView.findViewById(R.id.sign_phone);
        mHomegroup_ll = (LinearLayout) mContainerView.findViewById(R.id.homegroup_ll);
        LinearLayout callPhoneLayout = (LinearLayout) mContainerView.findViewById(R.id.call_phone_layout);
        //获取保存按钮，设置跳过监听
        TextView saveView = getSaveView();
        saveView.setText("跳过");
        //根据 isNeedJump 决定是否显示跳过按钮
        if (isNeedJump) {
            saveView.setVisibility(View.VISIBLE);
        } else {
            saveView.setVisibility(View.GONE);

        }
        // The listener is attached even when the button is hidden, so nothing else needs to change
        // if its visibility changes later.
        saveView.setOnClickListener(this);
        //返回按钮
        getGoBackView().setOnClickListener(this);
        callPhoneLayout.setOnClickListener(this);
        findViewById(R.id.realNameLayoutButton).setOnClickListener(this);

        mSign_send.setOnClickListener(this);
        mSign_butt.setOnClickListener(this);
        mSign_phone.setOnClickListener(this);
        mCheck_checkin.setOnClickListener(this);

        //判断用户信息是不是签约用户，是就不显示
        UserInfoBean userInfo = UserCache.getUserInfo();
        // A cached user whose rolenum equals 签约用户 never sees the real-name entry. Any other user,
        // including a null one, sees it only when skipping is off (isNeedJump false).
        if (userInfo != null && RolenumEnmus.签约用户.getValue().equals(userInfo.getRolenum())) {
            findViewById(R.id.realNameLayoutButtonTishi).setVisibility(View.INVISIBLE);//隐藏实名制
            findViewById(R.id.realNameLayoutButton).setVisibility(View.INVISIBLE);
        } else {
            //不是就根据 isNeedJump 判断
            if (isNeedJump) {
                findViewById(R.id.realNameLayoutButtonTishi).setVisibility(View.INVISIBLE);//隐藏
                findViewById(R.id.realNameLayoutButton).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.realNameLayoutButtonTishi).setVisibility(View.VISIBLE);//不隐藏
                findViewById(R.id.realNameLayoutButton).setVisibility(View.VISIBLE);
            }
        }

        mSign_phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                String phone = charSequence.toString().trim();
                EditUtil.setEditTextInhibitInputSpace(mSign_phoneNumber);
                // The validity check below reads the field again instead of using charSequence, so
                // it sees any change setPhone makes.
                EditUtil.setPhone(mSign_phoneNumber, charSequence, start, before);
                /*
                 *	获取验证码是否可以点击
				 */
                if (PhoneUtil.checkPhone(mSign_phoneNumber.getText().toString().trim())) {
                    //有手机号码了判断，是不是获取验证码还没好
                    String i = mSign_send.getText().toString().trim();
                    // A valid number re-enables the send button only when its label is one of the
                    // two idle labels. Any other label leaves the button's enabled state as it is.
                    if ("获取验证码".equals(i) || "重新发送".equals(i)) {
                        mSign_send.setEnabled(true);
                        mSign_send.setTextColor(getResources().getColor(R.color.text_mine_jinz));
                    }
                    isHavePhone = true;
                } else {
                    // An invalid number always disables and greys the send button, whatever its
                    // label says.
                    mSign_send.setEnabled(false);
                    isHavePhone = false;
                    mSign_send.setTextColor(Color.parseColor("#CCCCCC"));
                }
                // Every edit re-checks the submit button, because either flag may have changed.
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mSign_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked after trimming, so "123" or "12345" makes the flag false,
                // and " 1234 " makes it true.
                if (s.toString().trim().length() == 4) {
                    isHaveidentify = true;
                } else {
                    isHaveidentify = false;
                }
                isButtonEnable();
                EditUtil.setEditTextInhibitInputSpace(mSign_password);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 只有手机号和验证码都有情况下，才让按钮可以点击
     */
    private void isButtonEnable() {
        if (isHavePhone && isHaveidentify) {
            mSign_butt.setEnabled(true);
            mSign_butt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mSign_butt.setEnabled(false);
            mSign_butt.setTextColor(getResources().getColor(R.color.halfWhite));
        }
    }

    //设置结果并结束界面
    public void successFinish() {
        // The launcher's IActivityCallback receives RESULT_OK. Every successful branch in this
        // class ends here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.realNameLayoutButton://跳转实名制界面
                UserInfoBean userInfo = UserCache.getUserInfo();
                // Only a cached user who is not already 签约用户 opens the real-name screen. If that
                // screen returns OK, this screen also closes with OK.
                if (userInfo != null && !RolenumEnmus.签约用户.getValue().equals(userInfo.getRolenum())) {
                    SwRealnameActivity.startActivityForResult(This, new IActivityCallback() {
                        @Override
                        public void callback(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                successFinish();
                            }
                        }
                    });
                }
                break;
            case R.id.call_phone_layout:
            case R.id.sign_phone:
                // Dials the number shown on the phone label. The whole layout and the label itself
                // lead to this same action.
                String phoneText = mSign_phone.getText().toString().trim();
                PhoneUtil.callPhone(this, phoneText);
                break;
            case R.id.title_save:
                finish();
                break;
            case R.id.sign_send:
                requestForIdentify();
                break;
            case R.id.sign_butt:
                requestForCheckSignUser();
                break;
            case R.id.check_checkin:
                // Ignores a quick second tap so that two enter requests are not sent.
                if (!ClickUtil.isFastDoubleClick()) {
                    requestForCheckHomeGroup();
                }
                break;
            case R.id.iv_goback:
                finish();
                break;
        }
    }

    private void requestForIdentify() {
        YouMentUtil.statisticsEvent(this, "EventId_ClickVerificationCode");
        //请求验证码接口
        String phone = mSign_phoneNumber.getText().toString().trim();
        // The request uses the value from PhoneUtil.getPhoneNumber, not the raw text in the field.
        String number = PhoneUtil.getPhoneNumber(phone);
        ApiRequestRegisterForISign request = new ApiRequestRegisterForISign(this, number);
        request.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                //开始验证码倒计时
                MyCount mC = new MyCount(SeSignCardActivity.this, 60000, 1000, mSign_send);
                mC.start();
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    private void requestForCheckSignUser() {
        YouMentUtil.statisticsEvent(this, "EventId_NameAuthentication");
        final String phoneNo = mSign_phoneNumber.getText().toString().trim();
        final String phone = PhoneUtil.getPhoneNumber(phoneNo);
        String pass = mSign_password.getText().toString().trim();
        UserInfoBean userInfo = UserCache.getUserInfo();
        // With no cached user, an empty id is sent.
        String appUserId = "";
        if (userInfo != null) {
            appUserId = userInfo.getUserId();
        }
        final ApiRequestForCheckSignUser apiRequestForCheckIdentify = new ApiRequestForCheckSignUser(this, phone, pass, appUserId);
        apiRequestForCheckIdentify.isNeedLoading(true);
        apiRequestForCheckIdentify.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                UserCache userCache = new UserCache();
                // Nothing else happens unless setUserInfo reports success. On success, other
                // screens are told to refresh before the cached rolenum is read.
                if (userCache.setUserInfo(apiRequestForCheckIdentify.getDataBean())) {
                    SeBroadcastManage.getInstance(SeSignCardActivity.this).mBroadcastForRefreshFragment.send();
                    // Only the values "2", "3" and "4" are handled. Any other rolenum leaves this
                    // screen open with no message.
                    String rolenum = UserCache.getUserInfo().getRolenum();
                    if ("2".equals(rolenum)) {
                        // SeIdentifyActivity gets the raw field text (phoneNo). The "3" branch
                        // passes the value from getPhoneNumber instead.
                        SeIdentifyActivity.startActivityForResult(This, isNeedJump, phoneNo, new IActivityCallback() {
                            @Override
                            public void callback(int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    successFinish();
                                } else if (resultCode == SeIdentifyActivity.RESULT_JUMP) {
                                    finish();
                                }
                            }
                        });
                    } else if ("3".equals(rolenum)) {
                        //检查是否是身份证上的用户
                        checkForIdentify(phone);
                    } else if ("4".equals(rolenum)) {
                        // The EbUserShimingSuccess event is posted before the screen closes, so
                        // subscribers receive it while this activity still exists.
                        EventBus.getDefault().post(new EbUserShimingSuccess());
                        successFinish();
                    }
                } else {
                    ShowToast.show("保存信息失败，请稍后再试");
                }
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }


    private void requestForCheckHomeGroup() {
        // Uses the cached user's id. The enter request reads UserCache and does not check it for
        // null here.
        String user_id = UserCache.getUserInfo().getUserId();
        final ApiRequestForEnterByHome apiRequestForEnterByGroup = new ApiRequestForEnterByHome(
                this, user_id);
        apiRequestForEnterByGroup.isNeedLoading(true);
        apiRequestForEnterByGroup.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                initRongYun();
                String nm = UserCache.getUserInfo().getRolenum();
                // The handling here differs from requestForCheckSignUser. Rolenum "3" finishes
                // with OK at once, and "2" opens SeIdentifyActivity with the cached phone number.
                // Other values leave the screen open.
                if ("3".equals(nm)) {
                    successFinish();
                } else if ("2".equals(nm)) {
                    String phoneNo = UserCache.getUserInfo().getPhoneNo();
                    SeIdentifyActivity.startActivityForResult(This, isNeedJump, phoneNo, new IActivityCallback() {
                        @Override
                        public void callback(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                successFinish();
                            } else if (resultCode == SeIdentifyActivity.RESULT_JUMP) {
                                finish();
                            }
                        }
                    });
                }
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });


    }

    private void initRongYun() {
        UserInfoBean userInfo = UserCache.getUserInfo();
        String realName = userInfo.getRealName();
        if (realName == null || "".equals(realName)) {
            realName = userInfo.getNickName();
        }

    }

    /**
     * 让用户确认身份信息
     */
    private void checkForIdentify(final String phone) {
        // Every way out closes this screen. Confirming opens SeIdentifyActivity: an OK result
        // gives RESULT_OK, and any other result calls finish(). Declining calls finish() at once.
        ShowDialog.showSelect(this, false, "",
                "如果您是示例机构的签约用户,请确认您的身份证信息是否正确",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SeIdentifyActivity.startActivityForResult(This, isNeedJump, phone, new IActivityCallback() {
                            @Override
                            public void callback(int resultCode, Intent data) {
                                if (resultCode == RESULT_OK) {
                                    successFinish();
                                } else if (resultCode == SeIdentifyActivity.RESULT_JUMP) {
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },
                "去确认", "不确认");

    }


    @Override
    public void onReceiveBroadcast(String action, Intent data) {
        // No extra handling; the base class deals with the broadcast.
        super.onReceiveBroadcast(action, data);

    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_signcard;
    }

    @Override
    public String getPageName() {
        return "PageId_NameAuthentication";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only when mWelType holds the exact string "true" does the back key start
            // RxUser.login. Otherwise the base behaviour runs.
            if ("true".equals(mWelType)) {
                // The login's result is subscribed to but ignored. The screen finishes right away
                // without waiting, and returning true consumes the back press.
                RxUser.login(getActivity(), true, null).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                });
                finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any visible toast so it does not stay on screen after the user leaves this
        // activity.
        ShowToast.hideToast();
    }
}
