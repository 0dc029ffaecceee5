/*
 * Runs the second step of password recovery: the user enters a new password twice and submits it
 * with the user id passed from SeFindPwdActivity. Each password field has a watcher that shows its
 * clear icon, cuts input beyond 16 characters and sets its own length flag. Both watchers call
 * isButtonEnable, so confirm is enabled only when both fields hold 6 to 16 characters. Confirm
 * runs checkAndRequest, which sends ApiRequestForChengePwd only when the two entries match. On
 * success it sets REGISTER_FIND_RESULTCODE and finishes, which lets the calling screen close as
 * well.
 */
package cn.ym.melmerex.ui.activity.mine.findpwd;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.login.ApiRequestForChengePwd;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 找回密码 身份验证中输入新密码
 */
public class SeFindPwdNextActivity extends SeBaseActivity implements View.OnClickListener {


    /**
     * Result code read by SeFindPwdActivity.onActivityResult; together with that screen's request
     * code it makes the first step finish as well.
     */
    public static final int REGISTER_FIND_RESULTCODE = 4004;
    private EditText mFindpwdagain_newNumber;
    private EditText mFindpwdagain_newagain_pwd;

    private ImageView mFindpwdagain_new_dele;
    private ImageView mFindpwdagain_new_open;
    private ImageView mFindpwdagain_newagain_dele;
    private ImageView mFindpwdagain_newagain_open;
    private Button mLogin_butt;
    /**
     * Tracks whether the first field shows plain text. It starts false, so the first eye-icon
     * click unmasks the field, and it flips on every click.
     */
    private boolean isShowOld;
    private boolean isShowPwd;
    /**
     * Each of these two flags is true while its field's trimmed length lies between 6 and 16
     * inclusive.
     */
    private boolean isHavaNewPwdAgin;
    private boolean isHavaNewPwd;
    /**
     * Read from the launching intent and null if the extra is absent; checkAndRequest replaces
     * null with an empty string before sending.
     */
    private String mUserId;
    private String mIdentify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("");
        findViewById(R.id.base_title_shadow).setVisibility(View.GONE);
        findViewById(R.id.toolbar_title).setBackgroundColor(Color.WHITE);
        // These extra keys match the ones SeFindPwdActivity puts when it starts this screen.
        mIdentify = getIntent().getStringExtra("identify");
        mUserId = getIntent().getStringExtra("userId");
        initView();
        initLogic();
    }

    private void initView() {
        mFindpwdagain_newNumber = (EditText) mContainerView.findViewById(R.id.findpwdagain_newNumber);
        mFindpwdagain_new_dele = (ImageView) mContainerView.findViewById(R.id.findpwdagain_new_dele);
        mFindpwdagain_new_open = (ImageView) mContainerView.findViewById(R.id.findpwdagain_new_open);
        mFindpwdagain_newagain_pwd = (EditText) mContainerView.findViewById(R.id.findpwdagain_newagain_pwd);
        mFindpwdagain_newagain_dele = (ImageView) mContainerView.findViewById(R.id.findpwdagain_newagain_dele);
        mFindpwdagain_newagain_open = (ImageView) mContainerView.findViewById(R.id.findpwdagain_newagain_open);
        mLogin_butt = (Button) mContainerView.findViewById(R.id.login_butt);

        getGoBackView().setOnClickListener(this);
        mFindpwdagain_new_dele.setOnClickListener(this);
        mFindpwdagain_new_open.setOnClickListener(this);
        mFindpwdagain_newagain_dele.setOnClickListener(this);
        mFindpwdagain_newagain_open.setOnClickListener(this);
        mLogin_butt.setOnClickListener(this);


        mFindpwdagain_newNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = s.toString().trim();
                if (pwd.length() != 0) {
                    mFindpwdagain_new_dele.setVisibility(View.VISIBLE);
                } else {
                    mFindpwdagain_new_dele.setVisibility(View.GONE);
                }
                EditUtil.setEditTextInhibitInputSpace(mFindpwdagain_newNumber);
                // Text longer than 16 characters is cut to its first 16 and the cursor is moved to
                // the end; for example, pasting 20 characters leaves the first 16. The setText
                // call fires this watcher again with the shortened text.
                if (pwd.length() > 16) {
                    mFindpwdagain_newNumber.setText(pwd.substring(0, 16));
                    mFindpwdagain_newNumber.setSelection(16);
                }
                // The range is inclusive: a length of 6 or 16 passes and 5 fails.
                if (pwd.length() >= 6 && pwd.length() <= 16) {
                    isHavaNewPwd = true;
                } else {
                    isHavaNewPwd = false;
                }

                // Re-evaluates confirm after each edit, since this field's flag may have changed.
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mFindpwdagain_newNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String pwd = mFindpwdagain_newNumber.getText().toString().trim();
                    // When the field loses focus, fewer than 6 characters, including an empty
                    // field, shows the 6-16 length hint.
                    if (pwd != null && pwd.length() < 6)
                        ShowToast.show("请输入6-16位密码");
                }
            }
        });
        // Opens the keyboard on the first field as soon as the screen is built.
        EditUtil.openInput(this, mFindpwdagain_newNumber);
        mFindpwdagain_newagain_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String pwd = s.toString().trim();
                if (pwd.length() != 0) {
                    mFindpwdagain_newagain_dele.setVisibility(View.VISIBLE);
                } else {
                    mFindpwdagain_newagain_dele.setVisibility(View.GONE);
                }
                EditUtil.setEditTextInhibitInputSpace(mFindpwdagain_newagain_pwd);
                // Applies the same 16-character cut and cursor move as the first field; here too,
                // setText re-enters this watcher.
                if (pwd.length() > 16) {
                    mFindpwdagain_newagain_pwd.setText(pwd.substring(0, 16));
                    mFindpwdagain_newagain_pwd.setSelection(16);
                }
                // The second field must separately meet the 6-to-16 range; whether it equals the
                // first field is checked only on submit.
                if (pwd.length() >= 6 && pwd.length() <= 16) {
                    isHavaNewPwdAgin = true;
                } else {
                    isHavaNewPwdAgin = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mFindpwdagain_newagain_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String pwd = mFindpwdagain_newagain_pwd.getText().toString().trim();
                    if (pwd != null && pwd.length() < 6)
                        ShowToast.show("请输入6-16位密码");
                }
            }
        });


    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_findpwdagain;
    }

    private void initLogic() {

    }

    /**
     * Enables confirm with white text only when both fields are in range; otherwise it disables
     * the button with half-white text. Both watchers call this after updating their flags.
     */
    private void isButtonEnable() {
        if (isHavaNewPwd && isHavaNewPwdAgin) {
            mLogin_butt.setEnabled(true);
            mLogin_butt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mLogin_butt.setEnabled(false);
            mLogin_butt.setTextColor(getResources().getColor(R.color.halfWhite));

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findpwdagain_new_dele:
                // Clearing fires the watcher, which hides the clear icon, sets isHavaNewPwd to
                // false and disables confirm.
                mFindpwdagain_newNumber.setText("");
                break;
            case R.id.findpwdagain_new_open:
                // Switches between masked and plain display and swaps the eye icon to match the
                // new state.
                if (isShowOld) {
                    mFindpwdagain_newNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mFindpwdagain_new_open.setImageResource(R.mipmap.input_close);
                } else {
                    mFindpwdagain_newNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mFindpwdagain_new_open.setImageResource(R.mipmap.input_open);

                }
                // Flipped after the switch, so the next click reverses it.
                isShowOld = !isShowOld;
                break;
            case R.id.findpwdagain_newagain_dele:
                // Clearing fires the second watcher, which hides its icon and disables confirm.
                mFindpwdagain_newagain_pwd.setText("");
                break;
            case R.id.findpwdagain_newagain_open:
                if (isShowPwd) {
                    mFindpwdagain_newagain_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mFindpwdagain_newagain_open.setImageResource(R.mipmap.input_close);
                } else {
                    mFindpwdagain_newagain_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mFindpwdagain_newagain_open.setImageResource(R.mipmap.input_open);
                }
                isShowPwd = !isShowPwd;
                break;
            case R.id.login_butt:
                // 确定
                checkAndRequest();
                break;
            case R.id.iv_goback:
                finish();
                break;
        }
    }

    /**
     * 第二次提交 验证接口
     */
    private void checkAndRequest() {
        String pwdNew = mFindpwdagain_newNumber.getText().toString().trim();
        String pwdAgain = mFindpwdagain_newagain_pwd.getText().toString().trim();
        // Length limits are enforced by the watchers, but equality only here. A mismatch shows a
        // toast and sends nothing.
        if (!pwdNew.equals(pwdAgain)) {
            ShowToast.show("两次输入的密码不一致");
            return;
        }
        // The request always gets a non-null user id, even when the extra was missing.
        if (mUserId == null) {
            mUserId = "";
        }
        YouMentUtil.statisticsEvent(this, "EventId_ConfirmModifyPassword");
        // The user id and both password entries go into the request.
        ApiRequestForChengePwd request4ChengePwd = new ApiRequestForChengePwd(SeFindPwdNextActivity.this, mUserId, pwdNew, pwdAgain);
        request4ChengePwd.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                ShowToast.show("密码修改成功！");
                // This intent carries no extras; only the result code matters to the caller.
                Intent intent = new Intent(SeFindPwdNextActivity.this, SeFindPwdActivity.class);
                // 回到找回密码界面 并把此界面关闭
                SeFindPwdNextActivity.this.setResult(REGISTER_FIND_RESULTCODE, intent);
                // Finishing hands REGISTER_FIND_RESULTCODE back to SeFindPwdActivity, which then
                // closes itself.
                SeFindPwdNextActivity.this.finish();
            }

            @Override
            public void swFail(String message) {
                // On failure only the server message is shown, and both fields stay filled so the
                // user can retry.
                ShowToast.show(message);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any pending toast when the screen leaves the foreground.
        ShowToast.hideToast();
    }
}
