/*
 * Activity for the privacy menu: it uses PrvacyViewDelegate for its views and, in
 * bindEvenListener, wires the toolbar back button and the delegate's two rows. The 隐私政策 row opens
 * the privacy policy through CommonModle, and the 系统权限 row starts SwSysPowerManageActivity.
 */
package cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.ym.melmerex.activity.user.preseter.u7cfbu7edfu6743u9650u7ba1u7406.activity.SwSysPowerManageActivity;
import cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.view.PrvacyViewDelegate;
import cn.ym.melmerex.modle.CommonModle;

public class SwPrvacyActivity extends BaseActivity<PrvacyViewDelegate>{
    /**
     * Static entry point that starts this screen from any BaseActivity through its
     * startActivityForResult helper, passing an empty Intent.
     */
    public static void startActivity(BaseActivity activity) {
        Intent intent = new Intent();
        activity.startActivityForResult(SwPrvacyActivity.class, intent, null);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<PrvacyViewDelegate> getDelegateClass() {
        return PrvacyViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The toolbar back button just closes this activity.
        this.getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        // Both row getters return fields filled by the delegate's ButterKnife binding; they stay
        // null until that binding has run.
        this.getViewDelegate().get隐私政策().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonModle.go隐私政策(This);
            }
        });
        this.getViewDelegate().get系统权限().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwSysPowerManageActivity.startActivity(This);
            }
        });
    }
}
