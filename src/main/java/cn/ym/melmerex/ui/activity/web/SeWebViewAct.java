/*
 * Shows a web page inside ProjectWebViewLl and chooses its source from the intent. If both the
 * "url" and "title" extras are missing, it fetches the user-protocol URL from the server through
 * ApiRequestForUseProtocol and shows it under a fixed title. Otherwise it loads the given URL and
 * title directly. onHasNetClick repeats the same choice, so tapping retry on the no-network view
 * reloads the page the same way. The floating window and the bottom sign-up bar are hidden on this
 * screen.
 */
package cn.ym.melmerex.ui.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.mine.SeUserProtocolBean;
import cn.ym.melmerex.request.mine.ApiRequestForUseProtocol;
import cn.ym.melmerex.ui.widget.ProjectWebViewLl;
import cn.ym.melmerex.utils.show.ShowToast;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 使用协议 webview界面
 */
public class SeWebViewAct extends SeBaseActivity implements View.OnClickListener,
        ProjectWebViewLl.OnHasNetClickCallback{

    //标题和链接,都为空时加载使用协议
    private String title,mUrl;

    private ProjectWebViewLl mProjectWebViewLl;
    private RelativeLayout mSign_up_rl;
    private String web_url;
    private ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        mProjectWebViewLl = (ProjectWebViewLl) mContainerView.findViewById(R.id.webView);
        mSign_up_rl = (RelativeLayout) mContainerView.findViewById(R.id.sign_up_rl);
        ImageView   flowWindow = (ImageView) mContainerView.findViewById(R.id.flowWindow);
        ImageView goBackView = getGoBackView();

        flowWindow.setVisibility(View.GONE);
        mSign_up_rl.setVisibility(View.GONE);
        goBackView.setOnClickListener(this);
        mProjectWebViewLl.setOnHasNetClickCallback(this);


        // The protocol path runs only when both extras are null. An intent carrying only a title
        // still takes the else branch and passes a possibly null mUrl to setUrl.
        if (mUrl == null&&title == null) {
            initSetData();
            setTitle("新通移民使用协议");
        } else {
            if (mProjectWebViewLl != null) {
                mProjectWebViewLl.setUrl(mUrl);
            }
            setTitle(title);
        }
    }

    /**
     * 获取数据
     */
    public void initSetData() {
        // When offline, the web view is given a null URL first, but the request below is still
        // sent.
        if(!NetworkUtil.isNetworkAvailable(SeWebViewAct.this)){
            mProjectWebViewLl.setUrl(null);
        }

        final ApiRequestForUseProtocol apiRequestForUseProtocol =
                new ApiRequestForUseProtocol(this);
        apiRequestForUseProtocol.isNeedLoading(true);//显示顶部loading框
        apiRequestForUseProtocol.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String response) {
                // The parsed result is read from the request object, not from the response string.
                // A null bean leaves the web view unchanged.
                SeUserProtocolBean userProtocolBean = apiRequestForUseProtocol.getDataBean();
                if (userProtocolBean != null) {
                    //webView展示url
                    String url = userProtocolBean.getUrl();
                    if (mProjectWebViewLl != null) {
                        mProjectWebViewLl.setUrl(url);
                    }
                }
            }

            @Override
            public void swFail(String msg) {
                // A failure only shows the message; the page stays as it was.
                ShowToast.show(msg);
            }
        });

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_goback) {
            finish();
        }
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mine_webview;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any toast still on screen so it does not outlast this activity.
        ShowToast.hideToast();
    }

    @Override
    public void onHasNetClick() {
        // Must stay in step with the branch in onCreate, because retry after a network loss
        // rebuilds the page by the same rule.
        if (mUrl == null&&title == null) {
            initSetData();
            setTitle("新通移民使用协议");
        } else {
            if (mProjectWebViewLl != null) {
                mProjectWebViewLl.setUrl(mUrl);
            }
            setTitle(title);
        }
    }
}
