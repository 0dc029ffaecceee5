/*
 * Lets the user change their nickname. The current name arrives in the intent extra "name_tv" and
 * prefills the field, which is cut to 20 trimmed characters as the user types. On save, the
 * trimmed name goes to the profile-edit request, with every other profile field passed as an empty
 * string. On success the cached user info takes the new nickname and the screen closes. On failure
 * the server message is shown as a toast, and the back arrow closes the screen without saving.
 */
package cn.ym.melmerex.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.NToast;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.personal.ApiRequestForEditInfo;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 修改昵称
 */
public class SeEditNameActivity extends SeBaseActivity implements View.OnClickListener {
    private ImageView mGoBackView;
    private TextView mSaveView;
    private EditText mEditName_name; //用户昵称
    /**
     * Nickname handed in by the caller, used only to prefill the edit field.
     */
    private String mName_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑昵称");
        mName_tv = getIntent().getStringExtra("name_tv");

        initView();
    }

    private void initView(){
        mEditName_name = (EditText) mContainerView.findViewById(R.id.editName_name);
        mSaveView = this.getSaveView();
        mSaveView.setVisibility(View.VISIBLE);
        mSaveView.setOnClickListener(this);
        mGoBackView = this.getGoBackView();
        mGoBackView.setOnClickListener(this);

        mEditName_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String editable = s.toString().trim();

                // The length is measured after trimming, so a 25-character entry is cut to its
                // first 20 trimmed characters with the cursor at 20. The setText call fires this
                // watcher again, but the text is now 20 characters long, so it stops there.
                if(editable.length() > 0){
                    if(editable.length() > 20){
                        String str = editable.substring(0,20);
                        mEditName_name.setText(str);
                        mEditName_name.setSelection(20);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The text is set after the watcher is attached, so an over-long incoming name is also cut
        // to 20 characters; the cursor is then moved to the end.
        if(mEditName_name!=null){
            mEditName_name.setText(mName_tv);
            mEditName_name.setSelection(mEditName_name.getText().length());

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.title_save:
                // A blank or whitespace-only name sends nothing, and so does a logged-out user,
                // both without any message.
                String  message = mEditName_name.getText().toString().trim();
               if(message==null||message.length()==0){
               return;
               }
                if(!LoginUtils.isLogin()){
                    return;
                }
                // Only the nickname is filled in; the remaining positional arguments are empty
                // strings.
                requestForUpdate("",message,"","","","","","");
                break;
        }
    }

    /*修改用户信息*/
    private void requestForUpdate(String url, final String nickName ,
                                  String RealName , String address, String arrivalTime, String entryTime, String sex , String job) {
        // The analytics event is recorded before the request, so it counts attempts whether or not
        // they succeed.
        YouMentUtil.statisticsEvent(this, "EventId_SaveNickname");
        String  userId = UserCache.getUserInfo().getUserId();
        ApiRequestForEditInfo editInfo = new ApiRequestForEditInfo(this,userId,url,nickName,RealName,address,arrivalTime,entryTime,sex);
        editInfo.isNeedLoading(true);
        editInfo.request(new SeRequestCallback<String>() {
            @Override
            public void swSuccess(String data) {

                // The cached UserInfoBean is updated in place and stored back, so later reads of
                // UserCache see the new nickname without reloading it from the server.
                UserInfoBean userInfoBean =  UserCache.getUserInfo();
                userInfoBean.setNickName(nickName);
                UserCache.setUserInfo(userInfoBean);
                if(userInfoBean.getRealName()!=null){
                    "".equals(userInfoBean.getRealName());
                }
                finish();
            }

            @Override
            public void swFail(String msg) {
                NToast.showToast(SeEditNameActivity.this,msg,0);

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any toast still showing is hidden when the screen leaves the foreground.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        return "PageId_EditNickname";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_editname;
    }
}
