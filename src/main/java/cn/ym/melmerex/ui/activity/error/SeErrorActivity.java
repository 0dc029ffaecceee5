/*
 * Shows the error layout under a version-update title. Tapping the image button asks UpdateAppUtil
 * to check for a newer app version, and the back view closes the screen.
 */
package cn.ym.melmerex.ui.activity.error;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.utils.app.UpdateAppUtil;

public class SeErrorActivity extends SeBaseActivity implements  View.OnClickListener {


    /**活动按钮*/
    private ImageView mActivity_butt;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle("版本更新");
    }
    private void initView(){
        mActivity_butt = (ImageView) mContainerView.findViewById(R.id.activity_butt);
        mActivity_butt.setOnClickListener(this);

        getGoBackView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener and the view id picks the action. Any other id
        // does nothing.
        switch (v.getId()){
            case R.id.iv_goback:
                finish();
                break;

            case R.id.activity_butt:  //目的是检查是否对应版本更新
                // The check runs on each tap and passes false as its second argument unchanged.
                UpdateAppUtil.checkAppUpdate(this,false);
                break;
        }

    }


}
