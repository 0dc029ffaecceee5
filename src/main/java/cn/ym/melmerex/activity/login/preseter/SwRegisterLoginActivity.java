/*
 * Drives a sign-up screen where the user enters a phone number, a verification code and a
 * password, and must agree to the protocol. Three text watchers and the protocol toggle each set
 * one boolean flag, and isButtonEnable combines all four flags to turn the register button on or
 * off. One button requests a code, and the register button submits phone, password and code. On
 * success the returned user info is stored in UserCache, then loginSuccessSetting either finishes
 * at once with RESULT_OK or first waits for RxUser.checkUserSetting to report true. The
 * isOnlyLogin extra, written by the static starter and read in initData, picks between those two
 * endings.
 */
package cn.ym.melmerex.activity.login.preseter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.login.view.RegisterViewDelegate;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.register.ApiRequestForRegister;
import cn.ym.melmerex.request.register.ApiRequestRegisterForIdentify;
import cn.ym.melmerex.ui.activity.web.SeWebViewAct;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.utils.time.MyCount;
import cn.ym.melmerex.view.ClearEditText;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 注册/登录
 */
public class SwRegisterLoginActivity extends BaseActivity<RegisterViewDelegate> implements View.OnClickListener {
    //是否已输入正确的手机号
    private boolean isHavePhone;
    //是否已输入正确的验证码
    private boolean isHaveidentify;
    //是否已输入正确的密码
    private boolean isHavePwd;
    //是否勾选已同意用户协议-->默认已勾选，即为true
    private boolean isReadProtocol = true;
    //是否处于开启密码可见状态
    private boolean isOpen;
    //是否仅注册-->true:仅注册;false:注册完去完善信息
    private boolean isOnlyLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The text watchers are attached only after super.onCreate returns, so the views they look
        // up already exist.
        super.onCreate(savedInstanceState);
        initView();
        initLogic();
    }

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one written in startActivityForResult. If the extra is absent,
        // the value falls back to false, which leads to the RxUser check path after registration.
        isOnlyLogin = getIntent().getBooleanExtra("isOnlyLogin",false);
    }

    private void initView() {
    }

    @Override
    protected Class<RegisterViewDelegate> getDelegateClass() {
        return RegisterViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The toolbar back button just finishes the screen, with no result set.
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Only the view ids listed here reach the switch in onClick, so a new clickable id must be
        // added both here and there.
        getViewDelegate().setOnClickListener(this,R.id.register_pwd_open,R.id.register_iv_protocol,R.id.register_tv_protocol,
                R.id.yszc,R.id.register_butt,R.id.button);


    }


    /**
     * 处理逻辑
     */
    private void initLogic() {
        ClearEditText register_phoneNumber = getView(R.id.register_phoneNumber);
        register_phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();
                // EditUtil.setPhone receives the raw change positions, so it runs on every
                // keystroke before the validity check below reads the field again.
                EditUtil.setPhone((ClearEditText) getView(R.id.register_phoneNumber),s,start,before);

                String btnText = ((Button)getView(R.id.button)).getText().toString().trim();
                // The field is read again here instead of using s, so the check sees whatever text
                // EditUtil.setPhone left in it.
                if (PhoneUtil.checkPhone(((ClearEditText)getView(R.id.register_phoneNumber)).getText().toString().trim())){
                    //当按钮为获取验证码或者重新发送时，才能点击【获取验证码按钮】，否则不允许点击
                    if ("获取验证码".equals(btnText)||"重新发送".equals(btnText)){
                        getView(R.id.button).setEnabled(true);
                        ((Button)getView(R.id.button)).setTextColor(getResources().getColor(R.color.text_mine_jinz));


                    }
                    isHavePhone = true;
                }else {
                    getView(R.id.button).setEnabled(false);
                    isHavePhone = false;
                    ((Button)getView(R.id.button)).setTextColor(Color.parseColor("#CCCCCC"));
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ClearEditText register_identify = getView(R.id.register_identify);
        register_identify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();

                // The flag is true only for exactly four characters after trimming. For example,
                // "123" and "12345" give false and "1234" gives true.
                if (content.length()==4){//验证码只可能为4位数
                    isHaveidentify = true;
                }else {
                    isHaveidentify = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ClearEditText register_password = getView(R.id.register_password);
        register_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString().trim();

                if (content.length()==0){
                    isHavePwd = false;
                }

                // The length is counted after trimming and the bounds are inclusive. For example,
                // five characters give false, while six or sixteen give true.
                if (content.length()>=6&&content.length()<=16){//密码长度6到16位
                    isHavePwd = true;
                }else {
                    isHavePwd = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置注册按钮的状态（是否可用）
     */

    private void isButtonEnable(){
        // All four flags must hold at once. Each watcher and the protocol toggle call this after
        // changing its own flag, so the button always reflects the latest state.
        if (isHavePhone&&isHaveidentify&&isHavePwd&&isReadProtocol){
            getView(R.id.register_butt).setEnabled(true);
            ((Button)getView(R.id.register_butt)).setTextColor(getResources().getColor(R.color.white));
        }else {
            getView(R.id.register_butt).setEnabled(false);
            ((Button)getView(R.id.register_butt)).setTextColor(getResources().getColor(R.color.halfWhite));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.register_pwd_open:
                showPw();
                break;
            case R.id.register_iv_protocol:
                isReadProtocol();
                break;
            case R.id.yszc:
                // Opens the generic web screen with a fixed title and the H5Config.隐私政策 address.
                SwWebActivity.startActivity(This,"安达移民APP隐私政策", H5Config.隐私政策,SwWebActivity.class );
                break;
            case R.id.register_tv_protocol:
                registerProtocol();
                break;
            case R.id.register_butt:
                gotoRegister();
                break;
            case R.id.button:
                requestForIdentify();
                break;


            default:
                break;
        }
    }

    /**
     * 用户协议
     */
    private void registerProtocol(){
        YouMentUtil.statisticsEvent(this,"EventId_UserProtocol");
        jumpAcitivty(SeWebViewAct.class);
    }

    /**
     * 获取验证码
     */
    private void requestForIdentify(){
        YouMentUtil.statisticsEvent(this,"EventId_SendVerificationCode");
        // PhoneUtil.getPhoneNumber is applied to the displayed text before sending, the same as in
        // gotoRegister.
        String phone = PhoneUtil.getPhoneNumber(((ClearEditText)getView(R.id.register_phoneNumber)).getText().toString().trim());
        ApiRequestRegisterForIdentify phoneRequest = new ApiRequestRegisterForIdentify(this,phone);
        // The loading indicator is requested for this call. The register request in gotoRegister
        // does not set it.
        phoneRequest.isNeedLoading(true);

        phoneRequest.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                //显示倒计时
                new MyCount(SwRegisterLoginActivity.this, 60000, 1000, (Button) getView(R.id.button)).start();
            }

            @Override
            public void swFail(String result) {
                ShowToast.show(result);
            }
        });

    }
    /**
     * 显示密码
     */

    private void showPw() {
        // When isOpen is false, HideReturnsTransformationMethod shows the password as plain text
        // and the icon switches to input_open. When it is true, masking is restored. The flag is
        // flipped afterwards, so each tap alternates between the two.
        if (isOpen) {
            ((ClearEditText) getView(R.id.register_password)).setTransformationMethod(PasswordTransformationMethod.getInstance());
            ((ImageView)getView(R.id.register_pwd_open)).setImageResource(R.mipmap.input_close);
        }else {
            ((ClearEditText) getView(R.id.register_password)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ((ImageView)getView(R.id.register_pwd_open)).setImageResource(R.mipmap.input_open);
        }
        isOpen = !isOpen;
    }

    /**
     * 设置协议是否同意的状态
     */

    public void isReadProtocol(){
        // The icon shows the state being entered: going from agreed to not agreed sets chech_none,
        // and the reverse sets chech_right. The flag is flipped after that.
        if (isReadProtocol) {
            //同意
            ((ImageView)getView(R.id.register_iv_protocol)).setImageResource(R.mipmap.chech_none);
        }else {
            //不同意
            ((ImageView)getView(R.id.register_iv_protocol)).setImageResource(R.mipmap.chech_right);
        }
        isReadProtocol = !isReadProtocol;
        // The register button is re-evaluated at once, so unticking the protocol disables it even
        // when all three fields are valid.
        isButtonEnable();
    }

    /**
     * 注册
     */
    private void gotoRegister(){
        YouMentUtil.statisticsEvent(this,"EventId_Register");
        // All three values are read when the button is clicked, not taken from the watchers, so
        // they reflect the fields' current text.
        String mPhoneNumStr = PhoneUtil.getPhoneNumber(((ClearEditText)getView(R.id.register_phoneNumber)).getText().toString().trim());

        String mPasswordStr = ((ClearEditText)getView(R.id.register_password)).getText().toString().trim();

        String mIdentify = ((ClearEditText)getView(R.id.register_identify)).getText().toString().trim();
        ApiRequestForRegister requestForRegister = new ApiRequestForRegister(this,mPhoneNumStr,mPasswordStr,mIdentify);
        requestForRegister.request(new SeRequestCallback() {
            private UserInfoBean mDataBean;
            @Override
            public void swSuccess(String result) {
                ShowToast.show("注册成功");
                mDataBean = requestForRegister.getDataBean();
                // Navigation continues only if setUserInfo returns true. Otherwise the user sees a
                // toast and stays on this screen.
                if (UserCache.setUserInfo(mDataBean)){

                    // This passes the field read in initData, which the method's parameter then
                    // shadows.
                    loginSuccessSetting(isOnlyLogin);
                }else {
                    ShowToast.show("数据保存失败，请稍后再试");
                }

            }

            @Override
            public void swFail(String result) {
                ShowToast.show(result);

            }
        });
    }


    /**
     * 登录成功后的设置
     */
    private void loginSuccessSetting(boolean isOnlyLogin) {
        SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
        //请求设备id
        PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
            @Override
            public void getLogIdSuccess(String result) {

            }

        });

        // When true, the screen finishes right away. When false, it finishes only if the RxUser
        // check emits a non-null true; null or false shows a toast and keeps the screen open.
        if (isOnlyLogin){//仅登录，直接返回
            loginSuccess();
        }else {
            RxUser.checkUserSetting(This,true).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean!=null&&aBoolean){
                        loginSuccess();
                    }else {
                        ShowToast.show("检查到用户信息丢失，请重试");
                    }
                }
            });
        }




    }

    private void loginSuccess() {
        //通知刷新页面
        SeBroadcastManage.getInstance(This).mBroadcastForRefreshFragment.send();
        // RESULT_OK is set before finish so the caller's IActivityCallback receives it when this
        // screen closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String statisticsPageName() {
        // Returns the fixed page identifier this screen reports in place of the base class value.
        return "PageId_Register";
    }

    /**
     * The flag is passed as an intent extra instead of being set directly, because this class only
     * reads it back in initData.
     */
    public static void startActivityForResult(BaseActivity activity,boolean isOnlyLogin, IActivityCallback callback){

        Intent intent = new Intent();
        intent.putExtra("isOnlyLogin",isOnlyLogin);
        // This relies on BaseActivity's overload that takes the target class, the intent and the
        // callback, so the result set in loginSuccess is routed to that callback.
        activity.startActivityForResult(SwRegisterLoginActivity.class,intent,callback);


    }
}
