/*
 * Collects a real name and an ID card number, checks the card locally, then sends both with the
 * user id and a phone number in an auth request. Two text watchers keep one flag per field and
 * call isButtonEnable, so the submit button is enabled only while both trimmed fields are
 * non-empty. A successful reply either shows a "bound" notice offering to switch account or call
 * service, or saves the returned user data to UserCache, sends an event and a refresh broadcast,
 * and finishes with RESULT_OK. A skip button, shown only when isNeedJump is true, finishes with
 * RESULT_JUMP instead.
 */
package cn.ym.melmerex.ui.activity.mine.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.eventbus.EbUserShimingSuccess;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.register.ApiRequestForAuth;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHomeGroupActivity;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.utils.common.IDCardUtil;
import cn.ym.melmerex.utils.config.Config;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 身份证实名认证
 */

public class SeIdentifyActivity extends SeBaseActivity implements View.OnClickListener {
    /**
     * Result code for the skip action, so callers can tell a skip apart from a passed check
     * (RESULT_OK) and a plain back press.
     */
    public static final int RESULT_JUMP = 301;

    private EditText mIdentify_ed_name;//真实姓名
    private EditText mIdentify_ed_cad;//身份证
    private Button mIdentify_butt;//立即认证
    /**
     * Set by the text watchers; both flags must be true before the submit button is enabled.
     */
    private boolean isHaveName;
    private boolean isHaveCard;

    private Intent mIntent;
    private String mPhoneNo;
    /**
     * Read from the "type" extra, which startActivityForResult here does not set, so it is null
     * when launched through that helper and the home-group jump is not taken.
     */
    private String mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initView, which uses it to show or hide the skip button; it defaults
        // to true when the extra is absent.
        isNeedJump = getIntent().getBooleanExtra("isNeedJump",true);
        setTitle("");
        findViewById(R.id.base_title_shadow).setVisibility(View.GONE);
        findViewById(R.id.toolbar_title).setBackgroundColor(Color.WHITE);

        this.mPhoneNo = getIntent().getStringExtra("phoneNo");
        this.mType = getIntent().getStringExtra("type");
        initView();
        initLogic();
    }
    private TextView mIdentify_tv;

    boolean isNeedJump;

    /**
     * Passes isNeedJump and phoneNo as extras; the callback receives RESULT_OK after a passed
     * check or RESULT_JUMP after a skip.
     */
    public static void startActivityForResult(BaseActivity activity,boolean isNeedJump,String phoneNo,IActivityCallback callback) {
        Intent intent = new Intent() ;
        intent.putExtra("isNeedJump",isNeedJump);
        intent.putExtra("phoneNo",phoneNo);
        activity.startActivityForResult(SeIdentifyActivity.class,intent,callback);
    }

    private void initLogic() {
    }

    /**
     * 找控件inflater布局
     */
    private void initView() {
        mIdentify_tv = (TextView) mContainerView.findViewById(R.id.identify_tv);//拨打电话
        mIdentify_ed_name = (EditText) mContainerView.findViewById(R.id.identify_ed_name);//真实姓名
        mIdentify_ed_cad = (EditText) mContainerView.findViewById(R.id.identify_ed_cad);//身份证号
        mIdentify_butt = (Button) mContainerView.findViewById(R.id.identify_butt);//立即认证


        // The title bar's save view is reused as the skip button, and it is wired to onClick even
        // when hidden.
        TextView save = getSaveView();
        save.setText("跳过");
        if(isNeedJump){
            save.setVisibility(View.VISIBLE);
        }
        else {
            save.setVisibility(View.GONE);
        }
        save.setOnClickListener(this);
        //设置监听事件
        findViewById(R.id.call_phone_layout).setOnClickListener(this);//电话
        getGoBackView().setOnClickListener(this);//返回按钮
        mIdentify_ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length counts, so a name made only of spaces leaves isHaveName
                // false.
                String trim = s.toString().trim();
                if (trim.length() <= 0) {
                    isHaveName = false;
                } else {
                    // Caps the name at 20 characters: a 25-character input is replaced by its
                    // first 20 and the cursor is moved to the end. setText fires this watcher
                    // again with the shorter text, which then passes through unchanged.
                    if(trim.length() > 20){
                        mIdentify_ed_name.setText(trim.substring(0,20));
                        mIdentify_ed_name.setSelection(20);
                    }
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        isHaveName = true;
                    } else {
                        isHaveName = false;
                    }
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mIdentify_ed_cad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change so the card field keeps the same input restriction; the
                // validation result on the next lines is only printed, and the blocking check runs
                // at submit.
                EditUtil.setEditTextInhibitInputSpace(mIdentify_ed_cad);
                String trim = s.toString().trim();
                System.out.println(IDCardUtil.IDCardValidate(trim)+"card............................");
                if (!TextUtils.isEmpty(trim)) {
                    isHaveCard = true;
                } else {
                    isHaveCard = false;
                }
                isButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mIdentify_butt.setOnClickListener(this);
    }

    /**
     * The text colour follows the enabled state, white when both fields are filled and halfWhite
     * otherwise.
     */
    private void isButtonEnable() {
        if (isHaveCard && isHaveName) {
            mIdentify_butt.setEnabled(true);
            mIdentify_butt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mIdentify_butt.setEnabled(false);
            mIdentify_butt.setTextColor(getResources().getColor(R.color.halfWhite));
        }
    }

    @Override
    public String getPageName() {
        return "PageId_IdentityAuthentication";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_identifyauthen;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone_layout:
                PhoneUtil.callPhone(this,Config.XT_PHONE);
                break;
            // Finishing without setResult leaves the caller with the default canceled result,
            // which is neither RESULT_OK nor RESULT_JUMP.
            case R.id.iv_goback :
                finish();
                break;
            case R.id.identify_butt :
                requestForIdentify();
                break;
            case  R.id.title_save:
                setResult(RESULT_JUMP);
                finish();
                break;
        }
    }
    /**
     * 实名认证
     * */
    private void requestForIdentify() {
        String eId = "EventId_IdentityAuthentication";
        YouMentUtil.statisticsEvent(this,eId);
        //认证数据
        final String name = mIdentify_ed_name.getText().toString().trim();
        String  card = mIdentify_ed_cad.getText().toString().trim();

        // Upper-casing makes a trailing lower-case x match X, so "...123x" is checked and sent as
        // "...123X".
        if(card != null) {
            try {
                card = card.toUpperCase();
            }catch (Exception e){

            }
        }
        // IDCardValidate returns "YES" for a valid number and otherwise a message, which is shown
        // as a toast and stops the request.
        String isIdCard = IDCardUtil.IDCardValidate(card);
        if(!"YES".equals(isIdCard)){
            ShowToast.show(isIdCard);
            return;
        }
        //缓存是否存在
        UserCache userCache = new UserCache();
        UserInfoBean userInfo = UserCache.getUserInfo();
        String userId = userInfo.getUserId();

        // An empty or missing phoneNo extra falls back to the phone number in the cached user
        // info.
        if(mPhoneNo == null || "".equals(mPhoneNo)) {
            mPhoneNo = userInfo.getPhoneNo();//电话。
        }

        final ApiRequestForAuth requestForAuth = new ApiRequestForAuth(this,userId, name, card,mPhoneNo);
        requestForAuth.isNeedLoading(true);
        requestForAuth.request(new SeRequestCallback(){
            @Override
            public void swSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String details = jsonObject.getString("details");
                    // A "details" value of "bound" means the identity is already tied to another
                    // phone; its "data" field is itself a JSON string, parsed a second time to
                    // read "str" for the message.
                    if("bound".equals(details)) {//该身份已经绑定过手机号了

                        String dataBean = jsonObject.getString("data");
                        JSONObject bean = new JSONObject(dataBean);
                        String str = bean.getString("str");
                        ShowDialog.showSelect(SeIdentifyActivity.this, true, "",
                                "抱歉，该身份认证已经绑定手机号"+str+"。您可以切换账号重新登录。\n" +
                                        "若该手机号不是您本人的，您可以直接联系工作人员为您服务。人工服务时间：9:00-17:30", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The left button switches account through
                                        // RxUser.otherLogin, and the emitted Boolean is ignored;
                                        // the right button dials the service line.
                                        RxUser.otherLogin(getActivity(),true).subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {

                                            }
                                        });
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PhoneUtil.callPhone(SeIdentifyActivity.this,"4000-000-000");
                                    }
                                }, "切换账号", "呼叫服务");

                    }else {
                        UserCache userCache = new UserCache();

                        // The user data is taken from the request object rather than from the raw
                        // response, and it is read only inside swSuccess.
                        UserInfoBean bean = requestForAuth.getDataBean();
                        // The event, the broadcast and the finish happen only when the save
                        // succeeds; otherwise a toast asks the user to retry and the page stays
                        // open.
                        boolean isSave = userCache.setUserInfo(bean);
                        if(isSave) {
                            EventBus.getDefault().post(new EbUserShimingSuccess());
                            SeBroadcastManage.getInstance(SeIdentifyActivity.this).mBroadcastForRefreshFragment.send();
                            // For the "homeGroup" type the home-group page is opened before this
                            // one finishes; both paths end with RESULT_OK.
                            if("homeGroup".equals(mType)) {
                                jumpAcitivty(SeHomeGroupActivity.class);
                                finishSuccess();
                            }else {
                                finishSuccess();
                            }
                        }else {
                            ShowToast.show("数据保存失败，请稍后再试");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response, or one missing the "details", "data" or "str" key,
                    // lands here; nothing is shown and the page stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }
    /**
     * Shared end of a passed check: a toast, RESULT_OK for the caller's callback, then finish.
     */
    private void finishSuccess(){
        ShowToast.show("恭喜，通过身份认证");
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onReceiveBroadcast(String action, Intent intent) {
        super.onReceiveBroadcast(action, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still on screen when the page loses the foreground.
        ShowToast.hideToast();
    }
}
