/*
 * Shows the text description of one points record. onCreate reads the record id and title from the
 * intent, sets the title and its width, and wires the back button. It then requests the
 * description by id and places the returned string in the single TextView.
 */
package cn.ym.melmerex.ui.activity.mine.integration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.device.DeviceBean;
import cn.ym.melmerex.request.integralcenter.ApiRequestForScoreDetailDes;
import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

public class SeIntegralDetailDescActivity extends SeBaseActivity implements View.OnClickListener {

    /**
     * Record id from the "stId" extra, passed unchanged to the description request.
     */
    private String mStId;
    private TextView mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mStId = intent.getStringExtra("stId");
        String title = intent.getStringExtra("title");
        setTitle(title);
        // Sets the title text width to 150dp converted to pixels for this screen's density.
        setTitleTextWidth(DensityUtils.dp2px(SeIntegralDetailDescActivity.this, 150f));
        initView();
        // Runs after initView so that mText is set before the success callback writes to it.
        initSetData();
    }

    private void initView() {
        mText = (TextView) mContainerView.findViewById(R.id.text);
        getGoBackView().setOnClickListener(this);
    }

    public void initSetData() {
        final ApiRequestForScoreDetailDes apiRequestForScoreDetailDes = new ApiRequestForScoreDetailDes(this, mStId);
        apiRequestForScoreDetailDes.isNeedLoading(true);
        apiRequestForScoreDetailDes.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                DeviceBean deviceBean = apiRequestForScoreDetailDes.getDataBean();
                String str = deviceBean.getStr();
                mText.setText(str);
            }

            @Override
            public void swFail(String errorText) {
                ShowToast.show(errorText);
            }
        });

    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_integral_detaildesc;
    }

    /**
     * Only the back button is registered with this listener, so iv_goback is the only id handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
        }
    }
}
