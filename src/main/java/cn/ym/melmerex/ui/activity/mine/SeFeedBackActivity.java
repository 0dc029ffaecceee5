/*
 * Collects feedback text and an optional phone number, validates both, and submits them with a log
 * id read from shared preferences. The phone field is prefilled from cached user info when logged
 * in. The clear icon follows whether the phone field has text, and the submit button is enabled
 * only while the trimmed feedback is non-empty, with a counter showing its trimmed length. Both
 * the back arrow and the hardware back key open a confirmation dialog whose confirm button closes
 * the screen. The intent extra "fbStatus" equal to "true" shows the award icon.
 */
package cn.ym.melmerex.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.mine.ApiRequestForFeedback;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 意见反馈
 */

public class SeFeedBackActivity extends SeBaseActivity implements View.OnClickListener {
    private EditText mFeedback_et_text;         //反馈信息
    private TextView mFeedback_number_text;     //反馈数字
    private EditText mFeedback_et_phone;        //反馈手机
    private ImageView mPhone_cancel;           //清空手机号码
    private TextView mFeedback_butt;         //提交意见反馈

    private ImageView mIv_isHaveAward;

    /**
     * Intent extra compared with the exact string "true"; any other value, or none, hides the
     * award icon.
     */
    private String mFbStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我要反馈");
        mFbStatus = getIntent().getStringExtra("fbStatus");
        initView();
        initLogic();
    }
    private void initView() {
        mFeedback_et_text = (EditText) mContainerView.findViewById(R.id.feedback_et_text);
        mFeedback_number_text = (TextView) mContainerView.findViewById(R.id.feedback_number_text);
        mFeedback_et_phone = (EditText) mContainerView.findViewById(R.id.feedback_et_phone);
        mPhone_cancel = (ImageView) mContainerView.findViewById(R.id.phone_cancel);
        // The submit button reuses the view id add_friends_tv, which is the case onClick switches
        // on for submission.
        mFeedback_butt = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        mFeedback_butt.setText("提交");
        mIv_isHaveAward = (ImageView) mContainerView.findViewById(R.id.iv_isHaveAward);

        getGoBackView().setOnClickListener(this);
        mFeedback_butt.setOnClickListener(this);
        mPhone_cancel.setOnClickListener(this);

        // The phone watcher is attached later in initLogic, so this prefill does not pass through
        // it. The clear icon is hidden here explicitly when there is no phone to show.
        if (LoginUtils.isLogin()) {
            String userPhone = UserCache.getUserInfo().getPhoneNo();

            if (userPhone != null && !userPhone.equals("")) {
                mFeedback_et_phone.setText(userPhone);
            } else {
                mPhone_cancel.setVisibility(View.GONE);
            }
        } else {
            mPhone_cancel.setVisibility(View.GONE);
        }

        if ("true".equals(mFbStatus)) {
            mIv_isHaveAward.setVisibility(View.VISIBLE);
        }else{
            mIv_isHaveAward.setVisibility(View.GONE);
        }
    }

    private void initLogic() {
        mFeedback_et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The counter uses the trimmed length, so surrounding spaces are not counted.
                // The cursor goes to the end of the full text.
                String editable = s.toString().trim();
                // The cursor is pushed to the end of the text after every change.
                mFeedback_et_text.setSelection(s.length());
                if (editable != null) {
                    mFeedback_number_text.setText(editable.length() + "");
                }
               EditUtil.setFeedBack(mFeedback_et_text, s, start, before);
                // Keeps submit disabled while the trimmed feedback is empty, e.g. text made only
                // of spaces.
                if (editable == null || editable.length() == 0) {
                    mFeedback_butt.setEnabled(false);
                } else {
                    mFeedback_butt.setEnabled(true);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Returning true consumes every editor action, so the keyboard's action key has no further
        // effect on this field.
        mFeedback_et_text
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        return true;
                    }
                });



        mFeedback_et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String editable = s.toString();
                // Moving the cursor to the end keeps typing appended after each change.
                mFeedback_et_phone.setSelection(editable.length());
                if (editable != null) {
                    // The clear icon appears as soon as the field holds any character, even a
                    // space, and hides when it is empty.
                    if (editable.length() <= 0) {
                        mPhone_cancel.setVisibility(View.GONE);
                    } else {
                        mPhone_cancel.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mFeedback_et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The format is checked when the phone field loses focus. Submission checks it
                // again and blocks on a bad number.
                if(!hasFocus){

                    String phone = mFeedback_et_phone
                            .getText().toString().trim();
                    PhoneUtil.checkPhone(phone);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                show();
                break;
            case R.id.phone_cancel:
                mFeedback_et_phone.setText("");
                break;
            case R.id.add_friends_tv:
                // The same empty check as the watcher, repeated here so a submit click never sends
                // blank feedback.
                if (mFeedback_et_text.getText().toString().trim().length()<=0) {
                    ShowToast.show("反馈内容不能为空");
                    return ;
                }
                requestForFeedBack();
                break;
        }
    }

    /**
     *提交反馈数据
     */
    private void requestForFeedBack() {
        // The log id is read from the "sp_logid" preference, defaulting to "". When it is empty,
        // device info initialisation is started, but this request still uses the value read here.
        String logId = SpUtils.getStringSp(SeFeedBackActivity.this,"sp_logid","");
        if("".equals(logId)){
            PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
                @Override
                public void getLogIdSuccess(String logId) {

                }
            });
        }
        String content = mFeedback_et_text.getText().toString().trim();  //反馈内容
        String mMobileFeed = mFeedback_et_phone.getText().toString().trim();   //反馈手机号码
        // The phone number is optional: an empty field skips validation, while a non-empty one
        // that fails PhoneUtil.checkPhone stops the submit with a toast.
        if(!"".equals(mMobileFeed)){
            if(!PhoneUtil.checkPhone(mMobileFeed)){
                ShowToast.show("手机格式不正确，请您核实！");
                return;
            }
        }
        YouMentUtil.statisticsEvent(this, "EventId_SubmitUserFeedback");
        // The request carries the log id, the trimmed feedback text and the trimmed phone, which
        // may be empty.
        ApiRequestForFeedback feed = new ApiRequestForFeedback(this,logId,content, mMobileFeed);
        feed.isNeedLoading(true);
        feed.request(new SeRequestCallback<String>() {
            @Override
            public void swSuccess(String data) {
                // On success the screen closes; on failure it stays open with the server message
                // shown, so the user can retry.
                ShowToast.show("反馈成功");
                finish();
            }
            @Override
            public void swFail(String msg) {
                ShowToast.show(msg);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirmation dialog as the back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show();
        }
        return false;
    }

    private void show() {
        // The confirm listener closes the screen; the cancel listener does nothing itself, leaving
        // the user on the form with their text intact.
        ShowDialog.showSelect(this, false, "", "是否放弃本次编辑并退出",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, "确认", "取消");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getPageName() {
        return "PageId_UserFeedback";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_feedback;
    }
}
