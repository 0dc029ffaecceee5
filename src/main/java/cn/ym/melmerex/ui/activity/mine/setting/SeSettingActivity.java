/*
 * Shows the settings screen on the activity_mine_set layout. It has rows for account security and
 * for the about screen, a 隐私 row, and a 安全退出 button. onCreate builds the views, then hides the
 * account row, its divider and the logout button when no one is logged in. The account row opens
 * SeNumberSafeActivity for a result, and this screen closes when NUMBERSAFE_RESULTCODE comes back,
 * so a finished password change closes both screens. Confirming logout sets SET_RESULTCODE for the
 * caller and finishes.
 */
package cn.ym.melmerex.ui.activity.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.SwPrvacyActivity;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;

/**
 * 描述：设置窗口
 */

public class SeSettingActivity extends SeBaseActivity implements View.OnClickListener {


    private RelativeLayout mSet_relative_numbersafe, mSet_relative_aboutus;

    private TextView mMine_butt;
    private View mDivider_numbersafe;
    /**
     * Request code for the SeNumberSafeActivity launch; only results for this code are examined.
     */
    private static final int SET_REQUESTCODE = 20001;
    /**
     * Result code handed to whoever started this screen when logout is confirmed in the dialog.
     */
    public static final int SET_RESULTCODE = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        initView();
        // initJudge uses the fields assigned in initView, so it must run second; in the other
        // order it would act on null views.
        initJudge();
    }

    private void initView() {
        mSet_relative_numbersafe = (RelativeLayout) mContainerView.findViewById(R.id.set_relative_numbersafe);
        mSet_relative_aboutus = (RelativeLayout) mContainerView.findViewById(R.id.set_relative_aboutus);
        mDivider_numbersafe = mContainerView.findViewById(R.id.divider_numbersafe);

        // The logout button reuses the add_friends_tv view of the shared layout. It is relabelled
        // here and may be hidden again by initJudge.
        mMine_butt = (TextView) mContainerView.findViewById(R.id.add_friends_tv);


        mContainerView.findViewById(R.id.隐私).setOnClickListener(this);
        mMine_butt.setText("安全退出");
        getGoBackView().setOnClickListener(this);

        mSet_relative_numbersafe.setOnClickListener(this);
        mSet_relative_aboutus.setOnClickListener(this);
        mMine_butt.setOnClickListener(this);

    }

    //登录判断
    private void initJudge() {
        // Only hides views: a logged-out user still sees the about row and the 隐私 row.
        if (!LoginUtils.isLogin()) {
            mSet_relative_numbersafe.setVisibility(View.GONE);
            mDivider_numbersafe.setVisibility(View.GONE);
            mMine_butt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.set_relative_numbersafe:
                intent = new Intent(SeSettingActivity.this, SeNumberSafeActivity.class);
                startActivityForResult(intent, SET_REQUESTCODE);
                break;

            case R.id.set_relative_aboutus:
                jumpAcitivty(SeAboutUsActivity.class);
                break;

            case R.id.iv_goback:
                finish();
                break;

            case R.id.add_friends_tv:
                logout();
                break;

            case R.id.隐私:

                LogUtils.i("wq 1203 隐私");

                SwPrvacyActivity.startActivity(This);
                break;

            default:
                break;
        }
    }

    private void logout() {
        // The first listener has an empty body, so all logout work sits in the second listener.
        // The strings passed are an empty title, the message, and the two button labels.
        ShowDialog.showSelect(this, false, "", "退出后您将无法第一时间了解最新进展，确定退出？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMentUtil.statisticsEvent(SeSettingActivity.this, "EventId_ExitLogin");

                // Besides the toast, this result code is the only output of logging out. Nothing
                // in this method clears UserCache or the login state.
                setResult(SET_RESULTCODE);

                ShowToast.show("安全退出成功");
                finish();
            }
        }, "取消", "确定");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SET_REQUESTCODE:
                // Matches only after SeNumberSafeActivity saw a completed password change. Any
                // other outcome, such as pressing back there, keeps settings open.
                if (SeNumberSafeActivity.NUMBERSAFE_RESULTCODE == resultCode) {
                    finish();
                }

                break;


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still shown through ShowToast when the screen pauses, such as the logout
        // toast if it is still visible.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        return "PageId_Settings";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_set;
    }
}
