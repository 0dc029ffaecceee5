/*
 * Shows the about screen inside SeBaseActivity's container. onCreate sets the title, then initView
 * wires three taps and fills the version label from AppUtil. A tap on tv_protocol records the
 * EventId_UserProtocol statistic and then opens SeWebViewAct. A tap on tv_yszc opens SwWebActivity
 * with a fixed title and the H5Config.隐私政策 address, and the back view finishes the screen.
 */
package cn.ym.melmerex.ui.activity.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.application.SeApplication;
import cn.ym.melmerex.ui.activity.web.SeWebViewAct;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.show.ShowToast;

/**
 * 描述：关于我们窗口
 */
public class SeAboutUsActivity extends SeBaseActivity implements View.OnClickListener {
    private TextView mTv_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        initView();
    }

    private void initView() {
        // Every view here is looked up through mContainerView, the container SeBaseActivity
        // provides, so initView runs only after super.onCreate.
        mTv_protocol = (TextView) mContainerView.findViewById(R.id.tv_protocol);

        getGoBackView().setOnClickListener(this);
        mTv_protocol.setOnClickListener(this);
        mContainerView.findViewById(R.id.tv_yszc).setOnClickListener(this);

        //版本号
        TextView mTv_version_code = (TextView) mContainerView.findViewById(R.id.tv_version_code);
        // The version name is read with the SeApplication instance as context rather than this
        // activity.
        mTv_version_code.setText(AppUtil.getVersionName(SeApplication.getInstance()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_protocol:
                // The statistic is sent before the jump, so it is counted even if opening
                // SeWebViewAct goes wrong.
                YouMentUtil.statisticsEvent(SeAboutUsActivity.this, "EventId_UserProtocol");
                jumpAcitivty(SeWebViewAct.class);
                break;

            case R.id.tv_yszc:
                SwWebActivity.startActivity(This, "示例移民APP隐私政策", H5Config.隐私政策, SwWebActivity.class);
                break;

            case R.id.iv_goback:
                finish();
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still shown through ShowToast when this screen leaves the foreground.
        ShowToast.hideToast();
    }

    @Override
    public String getPageName() {
        // Page identifier this screen reports to SeBaseActivity.
        return "PageId_AboutUs";
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_about_us;
    }
}
