/*
 * Reuses the activity_mine_set layout, shared with SeSettingActivity, as the account-and-security
 * screen. initView hides the bottom bar, the mine_butt button, the row icon and the 隐私 row,
 * relabels the rows, and masks the logged-in user's phone number. The set_relative_aboutus row,
 * relabelled for the password, starts SeModifyPWActivity for a result. When that returns 20003,
 * this screen hands NUMBERSAFE_RESULTCODE back to its caller and closes, and SeSettingActivity
 * then closes too. Taps on set_relative_numbersafe do nothing.
 */
package cn.ym.melmerex.ui.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.SwPrvacyActivity;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.ui.activity.mine.findpwd.SeModifyPWActivity;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

/**
 * 描述：账号和安全窗口
 */
public class SeNumberSafeActivity extends SeBaseActivity implements View.OnClickListener {
    private RelativeLayout mSet_relative_numbersafe;
    private RelativeLayout mSet_relative_aboutus;

    private ImageView mSet_numSafe_iv;
    private TextView mSet_numSafe_tv;
    private TextView mSet_numSafe_phone;

    private TextView mSet_about_tv;
    private TextView mMine_butt;

    /**
     * Request code for the SeModifyPWActivity launch; onActivityResult reacts only to results
     * carrying this code.
     */
    private static final int NUMBERSAFE_REQUESTCODE = 10002;
    /**
     * Public because SeSettingActivity's onActivityResult compares the returned code with this
     * constant to decide whether to close as well.
     */
    public static final int NUMBERSAFE_RESULTCODE = 20002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号与安全");
        initView();

    }

    private void initView() {
        mSet_relative_numbersafe = (RelativeLayout) mContainerView.findViewById(R.id.set_relative_numbersafe);
        mSet_relative_aboutus = (RelativeLayout) mContainerView.findViewById(R.id.set_relative_aboutus);

        mSet_numSafe_iv = (ImageView) mContainerView.findViewById(R.id.set_numSafe_iv);
        mSet_numSafe_phone = (TextView) mContainerView.findViewById(R.id.set_numSafe_phone);
        mSet_numSafe_tv = (TextView) mContainerView.findViewById(R.id.set_numSafe_tv);

        mMine_butt = (TextView) mContainerView.findViewById(R.id.mine_butt);
        mMine_butt.setVisibility(View.GONE);
        getGoBackView().setOnClickListener(this);
        ((LinearLayout) mContainerView.findViewById(R.id.bottom)).setVisibility(View.GONE);

        // Unlike the other views, this one is looked up through the activity's own findViewById
        // rather than mContainerView.
        mSet_about_tv = (TextView) findViewById(R.id.set_about_tv);

        //特殊处理
        mSet_numSafe_iv.setVisibility(View.GONE);
        // The row shows the phone text in place of the icon. That text stays as the layout set it
        // unless the masking below finds an 11-character number.
        mSet_numSafe_phone.setVisibility(View.VISIBLE);

        mSet_relative_numbersafe.setOnClickListener(this);
        mSet_relative_aboutus.setOnClickListener(this);

        mContainerView.findViewById(R.id.隐私).setVisibility(View.GONE);
        mContainerView.findViewById(R.id.隐私).setOnClickListener(this);

        //特殊处理数据问题
        mSet_numSafe_tv.setText("手机号");
        // This first label is always overwritten by the check that follows: a non-null password
        // keeps 修改密码, and a null one switches to 设置登录密码.
        mSet_about_tv.setText("修改密码");
        if (UserCache.getUserInfo().getPassword() != null) {
            mSet_about_tv.setText("修改密码");
        } else {
            mSet_about_tv.setText("设置登录密码");
        }

        // A logged-out user keeps the phone label unset. The password label above is still chosen
        // from UserCache before this check.
        if (!LoginUtils.isLogin()) {
            return;
        }
        String phoneNo = UserCache.getUserInfo().getPhoneNo();
        //切换手机号处理为中间四位*号
        if (phoneNo != null && phoneNo.length() == 11) {
            // Keeps the first three and last four characters, e.g. 12345678901 becomes
            // 123****8901. A null number, or one of any other length, leaves the label untouched.
            phoneNo = phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, 11);
            mSet_numSafe_phone.setText(phoneNo);

        }


    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.set_relative_aboutus:
                intent = new Intent(SeNumberSafeActivity.this, SeModifyPWActivity.class);
                startActivityForResult(intent, NUMBERSAFE_REQUESTCODE);
                break;

            case R.id.set_relative_numbersafe:
                // A tap on this row is consumed without any action.
                break;

            case R.id.iv_goback:
                finish();
                break;

            case R.id.隐私:


                LogUtils.i("wq 1203 隐私");

                SwPrvacyActivity.startActivity(This);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case NUMBERSAFE_REQUESTCODE:
                // 修改密码成功后返回的结果码
                if (20003 == resultCode) {
                    Intent intent = new Intent(SeNumberSafeActivity.this, SeSettingActivity.class);
                    setResult(NUMBERSAFE_RESULTCODE, intent);
                    finish();
                }

                break;


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still shown through ShowToast when the screen pauses.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        return "PageId_AccountAndSecurity";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_set;
    }

}
