/*
 * Runs the first step of password recovery: the user types a phone number, asks for an SMS code,
 * then enters the code and taps next. Two text watchers keep isHavePhone and isHaveIdentify
 * current, and each calls isButtonEnable, so next is enabled only while both flags hold. Tapping
 * send calls requestForIdentify, and tapping next calls requestForCheckIdentify. When the check
 * succeeds, it starts SeFindPwdNextActivity for a result, passing the code and the returned user
 * id. When that screen answers with its success result code, onActivityResult closes this screen
 * too.
 */
package cn.ym.melmerex.ui.activity.mine.findpwd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.device.UpdatePasswordCheckPhoneBean;
import cn.ym.melmerex.request.login.ApiRequestForCheckIdentify;
import cn.ym.melmerex.request.register.ApiRequestForIdentify;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.utils.time.MyCount;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 找回密码
 */
public class SeFindPwdActivity extends SeBaseActivity implements View.OnClickListener {
    /**
     * Request code for the SeFindPwdNextActivity launch. onActivityResult finishes this screen
     * only when this code comes back paired with SeFindPwdNextActivity.REGISTER_FIND_RESULTCODE.
     */
    private final static int REGISTER_FORGET_REQUESTCODE = 3003;

    private EditText mFind_phoneNumber;
    private EditText mFind_password;
    private ImageView mFindpwdagain_new_dele;
    private Button mFind_send;
    private Button mFind_butt;

    /**
     * Set by the phone watcher when PhoneUtil.checkPhone accepts the trimmed field text, and read
     * together with isHaveIdentify by isButtonEnable.
     */
    private boolean isHavePhone;
    /**
     * True only while the trimmed code field holds exactly 4 characters, so "123" gives false and
     * "1234" gives true.
     */
    private boolean isHaveIdentify;
    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("");
        findViewById(R.id.base_title_shadow).setVisibility(View.GONE);
        findViewById(R.id.toolbar_title).setBackgroundColor(Color.WHITE);
        initView();
        initLogic();
    }

    private void initView() {
        mFind_phoneNumber = (EditText) mContainerView.findViewById(R.id.find_phoneNumber);
        mFind_password = (EditText) mContainerView.findViewById(R.id.find_password);
        mFindpwdagain_new_dele = (ImageView) mContainerView.findViewById(R.id.findpwdagain_new_dele);
        mFind_send = (Button) mContainerView.findViewById(R.id.find_send);
        mFind_butt = (Button) mContainerView.findViewById(R.id.find_butt);

        // The back arrow shares this activity's onClick and is handled by its iv_goback case.
        getGoBackView().setOnClickListener(this);
        mFind_phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // EditUtil may rewrite the field during this call, so the checks below read the
                // field's current text rather than s.
                EditUtil.setPhone(mFind_phoneNumber, s, start, before);
                EditUtil.setEditTextInhibitInputSpace(mFind_phoneNumber);
                // The clear icon shows whenever the trimmed field is non-empty and hides once it
                // is empty.
                if (mFind_phoneNumber.getText().toString().trim().length() != 0) {
                    mFindpwdagain_new_dele.setVisibility(View.VISIBLE);
                } else {
                    mFindpwdagain_new_dele.setVisibility(View.GONE);
                }
                if (PhoneUtil.checkPhone(mFind_phoneNumber.getText().toString().trim())) {
                    String textSend = mFind_send.getText().toString().trim();
                    // A valid number re-enables send only when the label reads the request or
                    // resend text. While the label shows anything else, such as a running
                    // countdown, typing does not make the button clickable early.
                    if ("获取验证码".equals(textSend) || "重新发送".equals(textSend)){
                        mFind_send.setEnabled(true);
                        mFind_send.setTextColor(getResources().getColor(R.color.text_mine_jinz));
                    }
                    isHavePhone = true;
                } else {
                    // An invalid number disables send and greys it, whatever the label shows.
                    mFind_send.setEnabled(false);
                    isHavePhone = false;
                    mFind_send.setTextColor(Color.parseColor("#CCCCCC"));
                }
                // Next is re-evaluated after every change, since the phone flag may just have
                // flipped.
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mFind_phoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneNumber = mFind_phoneNumber.getText().toString().trim();
                // An invalid number is reported only when the field loses focus, so the toast does
                // not appear on every keystroke.
                if (!hasFocus) {
                    if (!PhoneUtil.checkPhone(phoneNumber)) {
                        ShowToast.show("请输入正确的格式的手机号");
                    }

                }
            }
        });

        mFind_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length decides the flag; no check for digits is made here.
                String identify = s.toString().trim();
                EditUtil.setEditTextInhibitInputSpace(mFind_password);
                if (identify.length() == 4) {
                    isHaveIdentify = true;
                } else {
                    isHaveIdentify = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mFind_send.setOnClickListener(this);
        mFind_butt.setOnClickListener(this);
        mFindpwdagain_new_dele.setOnClickListener(this);

    }


    /**
     * Enables the next button with white text only when both flags are true; otherwise it disables
     * the button with half-white text. Both watchers call this after updating their flag.
     */
    private void isButtonEnable() {
        if (isHavePhone && isHaveIdentify) {
            mFind_butt.setEnabled(true);
            mFind_butt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mFind_butt.setEnabled(false);
            mFind_butt.setTextColor(getResources().getColor(R.color.halfWhite));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_send://获取验证码
                requestForIdentify();
                break;
            case R.id.find_butt://下一步

                requestForCheckIdentify();
                break;
            case R.id.findpwdagain_new_dele:
                // Clearing the text fires the phone watcher, which then hides this icon, disables
                // send and sets isHavePhone to false.
                mFind_phoneNumber.setText("");
                break;
            case R.id.iv_goback:
                finish();
                break;
        }
    }

    /**
     * 下一布校验
     */
    private void requestForCheckIdentify() {
        YouMentUtil.statisticsEvent(this, "EventId_SendVerificationCode");
        // The field text goes through PhoneUtil.getPhoneNumber before it is sent, rather than
        // being sent exactly as shown.
        final String phone = PhoneUtil.getPhoneNumber(mFind_phoneNumber.getText().toString().trim());

        String identify = mFind_password.getText().toString().trim();
        final ApiRequestForCheckIdentify apiRequestForCheckIdentify = new ApiRequestForCheckIdentify(SeFindPwdActivity.this, phone, identify);
        apiRequestForCheckIdentify.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                String identify = mFind_password.getText().toString().trim();
                UpdatePasswordCheckPhoneBean dataBean = apiRequestForCheckIdentify.getDataBean();
                // userId stays empty when the response bean is null, so the next screen always
                // receives a non-null extra.
                String userId = "";
               if (dataBean != null){
                   userId = dataBean.getStr();
               }
                Intent intent = new Intent(SeFindPwdActivity.this, SeFindPwdNextActivity.class);
                intent.putExtra("identify", identify);
                intent.putExtra("userId", userId);
                // Started for a result so that the next screen's success code can close this
                // screen through onActivityResult.
                startActivityForResult(intent, REGISTER_FORGET_REQUESTCODE);
            }

            @Override
            public void swFail(String message) {
                // On failure only the server message is shown, and the user stays here to retry.
                ShowToast.show(message);
            }
        });
    }

    /**
     * 请求验证码
     */
    private void requestForIdentify() {
        String phone = PhoneUtil.getPhoneNumber(mFind_phoneNumber.getText().toString().trim());
        ApiRequestForIdentify apiRequestForIdentify = new ApiRequestForIdentify(SeFindPwdActivity.this, phone);
        apiRequestForIdentify.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // MyCount starts with 60000, 1000 and the send button only after the server
                // accepts the request. A failed request leaves the button as it was.
                MyCount myCount = new MyCount(SeFindPwdActivity.this, 60000, 1000,mFind_send);
                myCount.start();
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });

    }


    /**
     * 密码修改成功 退出次界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Backing out of the next screen without a result returns
        // RESULT_CANCELED, so this screen stays open.
        if (REGISTER_FORGET_REQUESTCODE == requestCode && SeFindPwdNextActivity.REGISTER_FIND_RESULTCODE == resultCode) {
            // 找回密码完成 把界面finish掉
            this.finish();
        }
    }

    private void initLogic() {

    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_findpwd;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any pending toast when the screen leaves the foreground.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        return "PageId_ForgetPassword";
    }
}
