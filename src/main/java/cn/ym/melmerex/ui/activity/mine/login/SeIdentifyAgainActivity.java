/*
 * Shows the cached user's real name and a masked ID card number, with an eye icon that toggles
 * between the masked and the full number, both re-read from UserCache on each tap. The modify
 * button opens SeIdentifyActivity without a skip option. When that returns RESULT_OK and the
 * refreshed cache shows a signed user, this page also finishes with RESULT_OK. For a user whose
 * role is already the signed one, the modify button is hidden when the page loads.
 */
package cn.ym.melmerex.ui.activity.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.utils.common.IDCardUtil;

public class SeIdentifyAgainActivity extends SeBaseActivity implements View.OnClickListener {

    private ImageView mIdentify_iv;
    private TextView mIdentify_name;
    private TextView mIdentify_idcard;
    /**
     * False while the number is masked; it flips on each tap of the eye icon.
     */
    private boolean isOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle("实名信息");
    }
    public static void startActivityForResult( BaseActivity activity, IActivityCallback callback) {
        activity.startActivityForResult(SeIdentifyAgainActivity.class,callback);
    }
    private void initView() {
        mIdentify_name = (TextView) mContainerView.findViewById(R.id.identify_name);
        mIdentify_idcard = (TextView) mContainerView.findViewById(R.id.identify_idcard);
        mIdentify_iv = (ImageView) mContainerView.findViewById(R.id.identify_iv);

        // The title save view is labelled and wired but then hidden below, so alterButton is the
        // visible way to re-authenticate.
        TextView save = getSaveView();
        save.setText("修改");

        //监听事件
        getGoBackView().setOnClickListener(this);//退出实名认证
        UserInfoBean userInfo = UserCache.getUserInfo();
        mIdentify_name.setText(userInfo.getRealName());
        String idCard = userInfo.getIdCard();
        //展示打码后的身份证号
        mIdentify_idcard.setText(IDCardUtil.getIdcard(idCard));
        save.setOnClickListener(this);
        getView(R.id.alterButton).setOnClickListener(this);
        mIdentify_iv.setOnClickListener(this);
        save.setVisibility(View.GONE);
        String rolenum = userInfo.getRolenum();
        //签约用户不能修改
        if(RolenumEnmus.签约用户.getValue().equals(rolenum)) {
            getView(R.id.alterButton).setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "PageId_MyNameAuthentication";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_identifyagain;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.alterButton:
            case R.id.title_save:
                //重新认证
                String phoneNo = UserCache.getUserInfo().getPhoneNo();

                // Passing isNeedJump as false hides the skip button, and the cached phone is
                // passed so the request uses this account's number.
                SeIdentifyActivity.startActivityForResult(SeIdentifyAgainActivity.this,false, phoneNo,new IActivityCallback() {
                    @Override
                    public void callback(int resultCode, Intent data) {
                        // The cache is read again here because a passed check saves new user data;
                        // any other result, or a role that is not the signed one, leaves this page
                        // open.
                        if(resultCode  == RESULT_OK) {
                            UserInfoBean userInfo = UserCache.getUserInfo();
                            String rolenum = userInfo.getRolenum();//签约用户
                            if(RolenumEnmus.签约用户.getValue().equals(rolenum)) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }
                });
                break;
            case R.id.identify_iv:
                // Each state change swaps the icon and the text together, so the icon always
                // matches the number shown.
                if (!isOpen) {
                    isOpen = true;
                    mIdentify_iv.setImageResource(R.mipmap.input_open);
                    String idCard = UserCache.getUserInfo().getIdCard();
                    mIdentify_idcard.setText(idCard);
                } else {
                    isOpen = false;
                    mIdentify_iv.setImageResource(R.mipmap.input_close);
                    String idCard = UserCache.getUserInfo().getIdCard();
                    mIdentify_idcard.setText(IDCardUtil.getIdcard(idCard));
                }
                break;
        }
    }
}
