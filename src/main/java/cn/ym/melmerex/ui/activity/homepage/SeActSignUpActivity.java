/*
 * Runs a form screen in one of three modes, chosen by the "type" extra: "0" for activity sign-up,
 * "1" for activity feedback, and any other value for assessment. initView hides the fields a mode
 * does not use and sets their isHave flags to true in advance. The TextWatchers from initLogic
 * then keep the four flags current, and isButtonEnable enables submit only when all four hold. On
 * submit, a user who is not logged in is first logged in with the phone and code, and then the
 * flow goes to requestForEval for exactly "2" or to checkForSignUp otherwise. Each success sends
 * broadcasts or EventBus events and closes the screen.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForSignUp;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.ShowToastDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.enums.QuickLoginType;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.inter.DeviceInfoInter;
import cn.ym.melmerex.request.bean.homepage.specialandeval.SeEvalBean;
import cn.ym.melmerex.request.homepage.ApiRequestForSendIdentifyCode;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForSignUo;
import cn.ym.melmerex.request.homepage.specialandeval.ApiRequestForEval;
import cn.ym.melmerex.request.login.ApiRequestForquickLogin;
import cn.ym.melmerex.utils.app.PhoneDeviceInfo;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.utils.time.MyTimeCount;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 活动报名界面
 */
public class SeActSignUpActivity extends SeBaseActivity implements View.OnClickListener {
    /** 活动id **/
    private String mActivityId;

    /** 姓名输入框 **/
    private EditText mActivity_name;

    /** 电话输入框 **/
    private EditText mActivity_phone;

    /** 验证码输入框 **/
    private EditText mActivity_identify;

    /** 报名人数输入框 **/
    private EditText mActivity_people_number;

    /** 删除图标 **/
    private ImageView mActivity_name_delete,mActivity_phone_delete,mActivity_code_delete,mActivity_people_delete;

    /** 获取验证码按钮 **/
    private TextView mIdentify_code;

    /** 报名按钮 **/
    private TextView mActivity_butt;

    /** 验证码布局 **/
    private LinearLayout mLl_activity_identify;

    /** 验证码下划线 **/
    private View mActivity_identify_view;

    /** 电话布局 **/
    private LinearLayout mLl_activity_phone;

    /** 电话下划线 **/
    private View mActivity_phone_view;

    /** 人数布局 **/
    private LinearLayout mLl_activity_people;

    /** 人数下划线 **/
    private View mLl_activity_people_view;

    /** 名字是否存在 **/
    private boolean isHaveName;

    /** 电话号码是否存在 **/
    private boolean isHavePhone;

    /** 验证码是否存在 **/
    private boolean isHaveidentify;

    /** 参加人数是否存在 **/
    private boolean isHavePeople;

    /** 报名类型，报名，反馈，移民评估 **/
    private String mType;

    /** 活动碎片 **/
    private String mActivityFragment;

    /** 标题 **/
    private String mTitle;

    /**
     * Read from the "mdName" extra and passed unchanged to ApiRequestForEval.
     */
    private String mMdName;

    /**
     * Read from the "zcName" extra and passed unchanged to ApiRequestForEval.
     */
    private String mZcName;

    /** 国家名称**/
    private String mCountryName;

    /**
     * Read from the "bjName" extra and passed unchanged to ApiRequestForEval.
     */
    private String mBjName;

    /**
     * Header text. It is set from mTitle only in sign-up mode.
     */
    private TextView mTitle_text;
    /**
     * Header image. Each mode sets its own mipmap in initView.
     */
    private ImageView mTitle_image;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_signup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The extras are read before initView because initView branches on mType and mTitle. A
        // missing extra leaves the field null, and a null type falls into the assessment branch.
        mActivityId = intent.getStringExtra("activityId");
        mType = intent.getStringExtra("type");
        mActivityFragment = intent.getStringExtra("activityFragment");
        mTitle = intent.getStringExtra("title");
        mMdName = intent.getStringExtra("mdName");
        mZcName = intent.getStringExtra("zcName");
        mCountryName = intent.getStringExtra("countryName");
        mBjName = intent.getStringExtra("bjName");

        initView();
        initLogic();
    }

    @Override
    public String getPageName() {
        // This default covers every type other than "0" and "1", including null and "2".
        String pageName = "PageId_ResultsAfterSubmission";//提交后结果
        //报名
        if("0".equals(mType)){
            pageName = "PageId_ActivityRegistration";
        }else if("1".equals(mType)){
            pageName = "PageId_ActivityFeedback";
        }

        return pageName;
    }

    private void initView() {
        mActivity_name = (EditText) mContainerView.findViewById(R.id.activity_name);
        mActivity_phone = (EditText) mContainerView.findViewById(R.id.activity_phone);
        mActivity_identify = (EditText) mContainerView.findViewById(R.id.activity_identify);
        mIdentify_code = (TextView) mContainerView.findViewById(R.id.identify_code);
        mActivity_people_number = (EditText) mContainerView.findViewById(R.id.activity_people_number);
        mActivity_butt = (TextView) mContainerView.findViewById(R.id.add_friends_tv);
        mActivity_butt.setBackgroundResource(R.drawable.selector_sign_up_bg);
        // Submit starts disabled. Only isButtonEnable turns it on, once all four flags are true.
        mActivity_butt.setEnabled(false);

        mActivity_name_delete = (ImageView) mContainerView.findViewById(R.id.activity_name_delete);
        mActivity_phone_delete = (ImageView) mContainerView.findViewById(R.id.activity_phone_delete);
        mActivity_code_delete = (ImageView) mContainerView.findViewById(R.id.activity_code_delete);
        mActivity_people_delete = (ImageView) mContainerView.findViewById(R.id.activity_people_delete);

        mLl_activity_phone = (LinearLayout) mContainerView.findViewById(R.id.ll_activity_phone);
        mLl_activity_identify = (LinearLayout) mContainerView.findViewById(R.id.ll_activity_identify);
        mLl_activity_people = (LinearLayout) mContainerView.findViewById(R.id.ll_activity_people);

        mActivity_identify_view = mContainerView.findViewById(R.id.activity_identify_view);
        mActivity_phone_view = mContainerView.findViewById(R.id.activity_phone_view);
        mLl_activity_people_view = mContainerView.findViewById(R.id.ll_activity_people_view);

        mTitle_image = (ImageView) mContainerView.findViewById(R.id.title_image);
        mTitle_text = (TextView) mContainerView.findViewById(R.id.title_text);

        getGoBackView().setOnClickListener(this);
        mActivity_name_delete.setOnClickListener(this);
        mActivity_phone_delete.setOnClickListener(this);
        mActivity_code_delete.setOnClickListener(this);
        mActivity_people_delete.setOnClickListener(this);
        mActivity_butt.setOnClickListener(this);
        mIdentify_code.setOnClickListener(this);
      // Each branch sets the title, image and button text. It also presets the flag of any field
      // it hides, so a hidden field cannot keep submit disabled.
      if("0".equals(mType)){//活动报名
          setTitle("活动报名");
          if(mTitle != null){
              mTitle_text.setText(mTitle);
          }
          mTitle_image.setImageResource(R.mipmap.img_activity);
          // A logged-in user skips phone and code. Their flags are preset so only name and people
          // count decide the button, and checkForSignUp uses the cached phone number.
          if (UserCache.isLogin()){
              //用户已登录
              mLl_activity_identify.setVisibility(View.GONE);
              mLl_activity_phone.setVisibility(View.GONE);
              mActivity_identify_view.setVisibility(View.GONE);
              mActivity_phone_view.setVisibility(View.GONE);
              isHaveidentify = true;
              isHavePhone = true;
          }
          mActivity_butt.setText("报名");



      }else if("1".equals(mType)){//活动反馈
          // In feedback mode the phone and code rows stay visible and required, even for a
          // logged-in user.
          setTitle("活动反馈");
          mTitle_image.setImageResource(R.mipmap.img_feedback);
          mActivity_butt.setText("反馈");
          mLl_activity_people.setVisibility(View.GONE);
          mLl_activity_people_view.setVisibility(View.GONE);
          isHavePeople = true;
      }else{
          // Any type other than "0" and "1" gets this form. The assessment request itself runs
          // only for exactly "2" in checkForQuickLogin.
          setTitle("提交即可查看结果");
          mTitle_image.setImageResource(R.mipmap.img_check);
              mActivity_butt.setText("提交评估");
          mLl_activity_people.setVisibility(View.GONE);
          mLl_activity_people_view.setVisibility(View.GONE);
          isHavePeople = true;
      }
    }

    private void initLogic() {
        mActivity_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is measured on trimmed text, so leading and trailing spaces never
                // count toward the 20-character limit or make the name present.
                String commentContent = s.toString().trim();
                EditUtil.setEditTextInhibitInputSpace(mActivity_name);
                if (commentContent.length() > 0) {
                    // 姓名过长截取
                    if (commentContent.length() > 20) {
                        // setText inside onTextChanged fires this watcher again with the shorter
                        // text, and that second pass sets the flags. For example, a 25-character
                        // trimmed name keeps its first 20 characters. setSelection(20) puts the
                        // cursor at the end.
                        mActivity_name.setText(commentContent.substring(0, 20));
                        mActivity_name.setSelection(20);
                    }
                    commentContent = s.toString().trim();
                    isHaveName = true;
                    mActivity_name_delete.setVisibility(View.VISIBLE);
                } else {
                    mActivity_name_delete.setVisibility(View.GONE);
                    isHaveName = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mActivity_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number is read back from the field after setPhone rather than from s, so the
                // check sees whatever setPhone left in the field.
                EditUtil.setPhone(mActivity_phone, s, start, before);

                String phone = mActivity_phone.getText().toString().trim();

                String trim = mIdentify_code.getText().toString().trim();
                if (PhoneUtil.checkPhone(phone)) {
                    isHavePhone = true;
                    // The code button is re-enabled only while its label shows one of these two
                    // idle texts. Any other label leaves its enabled state unchanged.
                    if ("获取验证码".equals(trim) || "重新发送".equals(trim)) {
                        mIdentify_code.setEnabled(true);
                    }

                } else {
                    isHavePhone = false;
                    // A number that fails checkPhone always disables the code button, whatever its
                    // label.
                    mIdentify_code.setEnabled(false);
                }
                if ((phone == null || phone.length() == 0)) {
                    // The delete icon tracks whether the field holds any non-space text,
                    // separately from whether the number is valid.
                    mActivity_phone_delete.setVisibility(View.GONE);
                } else {
                    mActivity_phone_delete.setVisibility(View.VISIBLE);
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mActivity_identify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String commentContent = s.toString().trim();
                EditUtil.setEditTextInhibitInputSpace(mActivity_identify);
                // The code counts only at exactly four trimmed characters. For example, "123" and
                // "12345" both leave isHaveidentify false and keep submit disabled.
                if (commentContent.length() == 4) {
                    isHaveidentify = true;
                } else {
                    isHaveidentify = false;
                }
                if ((commentContent == null || commentContent.length() == 0)) {
                    mActivity_code_delete.setVisibility(View.GONE);
                } else {
                    mActivity_code_delete.setVisibility(View.VISIBLE);
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mActivity_people_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String commentContent = s.toString().trim();
                EditUtil.setEditTextInhibitInputSpace(mActivity_people_number);
                // One or two characters count as a valid head count. Three or more clear the flag
                // and show the toast again on every change, but keep the delete icon so the entry
                // can be cleared.
                if (commentContent.length() > 0 && commentContent.length() < 3) {
                    isHavePeople = true;
                    mActivity_people_delete.setVisibility(View.VISIBLE);
                } else if (commentContent.length() > 2) {
                    isHavePeople = false;
                    ShowToast.show("报名人数过多，请按照实际人数报名");
                    mActivity_people_delete.setVisibility(View.VISIBLE);
                } else {
                    isHavePeople = false;
                    mActivity_people_delete.setVisibility(View.GONE);
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each delete icon clears its field with setText(""). That fires the matching watcher,
        // which clears the flag, hides the icon and re-checks the button.
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;

            case R.id.activity_name_delete:
                mActivity_name.setText("");
                break;

            case R.id.activity_phone_delete:
                mActivity_phone.setText("");
                break;

            case R.id.activity_code_delete:
                mActivity_identify.setText("");
                break;

            case R.id.activity_people_delete:
                mActivity_people_number.setText("");
                break;

            case R.id.add_friends_tv:
                checkForQuickLogin();
                break;

            case R.id.identify_code:
                sendIdentifyCode();
                break;
        }
    }

    /**
     * 是否启用按钮
     */
    public void isButtonEnable() {
        // All four flags must hold. A field hidden by initView counts as present through its
        // preset flag.
        if (isHaveName && isHavePhone && isHaveidentify && isHavePeople) {
            mActivity_butt.setEnabled(true);
        } else {
            mActivity_butt.setEnabled(false);
        }
    }

    /**
     * 获取验证码
     */
    private void sendIdentifyCode() {
        // The number passes through PhoneUtil.getPhoneNumber, as it does for quick login, so both
        // requests send the same form of the number.
        String inputNum = PhoneUtil.getPhoneNumber(mActivity_phone.getText().toString().trim());
        ApiRequestForSendIdentifyCode apiRequestForSendIdentifyCode = new ApiRequestForSendIdentifyCode(this, inputNum);
        apiRequestForSendIdentifyCode.isNeedLoading(true);
        apiRequestForSendIdentifyCode.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String stateMsg) {
                // Only a successful send starts MyTimeCount, with 60000 ms in total, a 1000 ms
                // tick and the code button. A failure only shows the returned message.
                MyTimeCount time = new MyTimeCount(SeActSignUpActivity.this, 60000, 1000, mIdentify_code);
                time.start();
            }

            @Override
            public void swFail(String stateMsg) {
                ShowToast.show(stateMsg);
            }
        });
    }

    /**
     * 检查是否快捷登陆
     */
    private void checkForQuickLogin() {
        //登陆
        if(!LoginUtils.isLogin()){
            // The quick-login request carries the phone and code typed in the form. Its login type
            // follows the same three-way mode split as the rest of the screen.
            String phone = PhoneUtil.getPhoneNumber(mActivity_phone.getText().toString().trim());
            String verifyCode = mActivity_identify.getText().toString().trim();
            QuickLoginType type;
            if("0".equals(mType)){
                type = QuickLoginType.活动报名登录;
            }else if("1".equals(mType)){
                type = QuickLoginType.活动反馈登录;
            }else{
                type = QuickLoginType.移民评估登录;
            }

            // The enum's getValue result is what goes to the request, not the enum constant.
            final ApiRequestForquickLogin apiRequestForquickLogin = new ApiRequestForquickLogin(this,phone,verifyCode,type.getValue());
            apiRequestForquickLogin.isNeedLoading(true);
            apiRequestForquickLogin.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String int_data) {
                    UserCache userCache = new UserCache();
                    // The flow continues only if setUserInfo returns true. A false result ends the
                    // submit with no message.
                    boolean isSaveUserInfo = userCache.setUserInfo(apiRequestForquickLogin.getDataBean());
                    if (isSaveUserInfo) {
                        // After the user info is saved, a refresh broadcast is sent, initRongYun
                        // runs and device info is set up with an empty callback, before the mode's
                        // own request.
                        SeBroadcastManage.getInstance(SeActSignUpActivity.this).mBroadcastForRefreshFragment.send();
                        initRongYun();
                        PhoneDeviceInfo.initDeviceInfo(new DeviceInfoInter() {
                            @Override
                            public void getLogIdSuccess(String logId) {

                            }
                        });
                      // Exactly "2" goes to assessment. Every other type, including any
                      // non-"0"/"1" value that showed the assessment form, goes to sign-up.
                      if("2".equals(mType)){
                          requestForEval();
                      }else{
                         //登陆成功后 请求报名
                          checkForSignUp();
                      }
                    }
                }

                @Override
                public void swFail(String stateMsg) {
                    ShowToast.show(stateMsg);
                }
            });
        }else{
            // A logged-in user goes to evaluation for "2" and to sign-up for every other value.
            if("2".equals(mType)){
                requestForEval();
            }else{
                checkForSignUp();
            }
        }

    }

    /**
     * 请求移民评估
     */
    private void requestForEval(){
        // The user id comes from UserCache, so this runs only after login has succeeded or when
        // the user was already logged in.
        String userId = UserCache.getUserInfo().getUserId();
        final ApiRequestForEval apiRequestForEval = new ApiRequestForEval(this,userId,mCountryName,mMdName,mZcName,mBjName);
        apiRequestForEval.isNeedLoading(true);
        apiRequestForEval.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String int_data) {
                SeEvalBean seEvalBean = apiRequestForEval.getDataBean();
                Intent intent = new Intent(SeActSignUpActivity.this,SeEvalResultActivity.class);
                // The result bean travels to SeEvalResultActivity under the "EvalBean" key. A
                // finish-page broadcast is sent before this screen closes itself.
                intent.putExtra("EvalBean",seEvalBean);
                startActivity(intent);
                SeBroadcastManage.getInstance(SeActSignUpActivity.this).mBroadcastForFinishPage.send();
                finish();
            }

            @Override
            public void swFail(String stateMsg) {
                ShowToast.show(stateMsg);
            }
        });
    }
    /**
     * 检查报名
     */
    private void checkForSignUp() {
        if("0".equals(mType)){
            // "0" records the sign-up event, "1" the feedback event, and every other type the
            // check-results event.
            YouMentUtil.statisticsEvent(this, "EventId_SignUp");
        }else if("1".equals(mType)){
            YouMentUtil.statisticsEvent(this, "EventId_FeedbackConfirmation");
        }else{
            YouMentUtil.statisticsEvent(this, "EventId_CheckResultsConfirmation");
        }

        // The mobile number and user id come from the cached user, not from the phone field. The
        // phone field only feeds quick login.
        String mobileNo = UserCache.getUserInfo().getPhoneNo();
        String userId = UserCache.getUserInfo().getUserId();
        String userName = mActivity_name.getText().toString().trim();
        String number = mActivity_people_number.getText().toString().trim();

        final ApiRequestForSignUo apiRequestForSignUo = new ApiRequestForSignUo(this,mobileNo,mActivityId,userId,userName,number);
        apiRequestForSignUo.isNeedLoading(true);
        apiRequestForSignUo.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String int_data) {
                // Sign-up success marks the activity as joined through EventBus and sends the
                // "act_id" broadcast. It then shows a confirm dialog that closes either on tap or
                // after 3000 ms.
                if("0".equals(mType)){
                    EventBus.getDefault().post(
                            new EventBusActivityNotifyBean(mActivityId,null,ActivityJoinType.已报名));
                    Intent intent1 = new Intent();
                    intent1.setAction(new BroadcastForSignUp(SeActSignUpActivity.this).getMark());
                    intent1.putExtra("act_id",mActivityId);
                    SeBroadcastManage.getInstance(SeActSignUpActivity.this).mBroadcastForSignUp.send(intent1);
                    ShowToastDialog.showConfrim(SeActSignUpActivity.this,"报名成功", "我们将尽快与您联系", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap closes the screen itself, so it removes the pending
                            // auto-close message first.
                            uiHandler.removeMessages(1);
                            finish();
                        }
                    }, "我知道了");
                    // Message 1 is the auto-close timer that uiHandler handles after 3 seconds.
                    uiHandler.sendEmptyMessageDelayed(1, 3000);
                }else{
                    // Every non-"0" type that reaches here takes this path. It marks the activity
                    // as notified, sends the feedback broadcast and closes at once.
                    ShowToast.show("好的，已经收到您的反馈");
                    EventBus.getDefault().post(
                            new EventBusActivityNotifyBean(mActivityId,ActivityNoticeType.已通知,null));
                    Intent intent1 = new Intent();
                    intent1.setAction(new BroadcastForFeedBack(SeActSignUpActivity.this).getMark());
                    intent1.putExtra("act_id",mActivityId);
                    SeBroadcastManage.getInstance(SeActSignUpActivity.this).mBroadcastForFeedBack.send(intent1);
                    finish();
                }


            }


            @Override
            public void swFail(String stateMsg) {
                ShowToast.show(stateMsg);
            }
        });
    }

    /**
     * Built as a field with the no-argument Handler constructor, so it uses the looper of the
     * thread that creates the activity. Its only message is the auto-close for the sign-up dialog.
     */
    private Handler uiHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case 1:
                {
                    AlertDialog myAlertDialog= ShowToastDialog.myAlertDialog;
                    // It reads the dialog held statically by ShowToastDialog. It dismisses the
                    // dialog and finishes only while the dialog is still showing, so nothing
                    // happens if the dialog is already gone.
                    if (myAlertDialog.isShowing())
                    {
                        myAlertDialog.dismiss();
                        finish();
                    }
                }
                // Case 1 has no break, so it falls through to this default, which only breaks.
                default:
                    break;
            }
        }

    };

    /**
     * 刷新融云
     */
    private void initRongYun() {
        UserInfoBean userInfoBean = UserCache.getUserInfo();
        String headerUrl = userInfoBean.getRealName();
        // The real name is taken, and the nickname replaces it when the real name is null or
        // empty.
        if(headerUrl == null || "".equals(headerUrl)){
            headerUrl = userInfoBean.getNickName();
        }
    }


}
