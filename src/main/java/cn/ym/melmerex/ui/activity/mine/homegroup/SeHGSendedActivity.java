/*
 * Shows a member request the user sent, with name, phone and avatar from the launching Intent, and
 * offers two actions. Removing the relation goes through a confirmation dialog to
 * requestForRemoveRelation and finishes on success. Sharing fetches invite content from the server
 * in requestShareWechart, then passes it to shareWechart, which hands it to the Umeng WeChat share
 * and reports the outcome by toast. Views are looked up through the base class's mContainerView
 * rather than the activity itself.
 */
package cn.ym.melmerex.ui.activity.mine.homegroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.tools.ShowDialog;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.bean.homegroup.SeWxInviteBean;
import cn.ym.melmerex.request.homegroup.ApiRequestForRemoveRelation;
import cn.ym.melmerex.request.homegroup.ApiRequestForSendWxInvite;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import com.lidroid.xutils.util.LogUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import melmerex.request.interfaces.SeRequestCallback;

import wq.share.shareUtil.YouMengShareUtil;

/**
 * 家庭信息
 * 功能描述：家庭成员添加好友信息
 */
public class SeHGSendedActivity extends SeBaseActivity implements View.OnClickListener {

    private String mName;
    /**
     * Identifies the relation that the remove request deletes.
     */
    private String mRelaId;
    private String mPhoneNo;
    private String mHeadPic;
    private SelectableRoundedImageView mAdded_head_headview;
    private TextView mSended_name;
    private TextView mSended_phone;
    private TextView mSended_but;
    private TextView mSended_wechart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加成员");
        Intent intent = getIntent();
        mName = intent.getStringExtra("name");
        mRelaId = intent.getStringExtra("relaId");
        mPhoneNo = intent.getStringExtra("phoneNo");
        mHeadPic = intent.getStringExtra("headPic");
        initView();
    }


    /**
     * 初始化View
     */
    private void initView() {
        // Lookups go through mContainerView, the content container provided by SeBaseActivity, not
        // through the activity's own findViewById.
        mAdded_head_headview = (SelectableRoundedImageView)mContainerView.findViewById(R.id.added_head_headview);
        mSended_name = (TextView)mContainerView.findViewById(R.id.sended_name);
        mSended_phone = (TextView)mContainerView.findViewById(R.id.sended_phone);
        mSended_but = (TextView)mContainerView.findViewById(R.id.sended_but);
        mSended_wechart = (TextView)mContainerView.findViewById(R.id.sended_wechart);
        mAdded_head_headview.setImageView(this, mHeadPic,  mAdded_head_headview,R.drawable.img_head, 100, 100);
               mSended_name.setText(mName);
        mSended_phone.setText(mPhoneNo);

        getGoBackView().setOnClickListener(this);
        mSended_but.setOnClickListener(this);
        mSended_wechart.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.sended_but:
                YouMentUtil.statisticsEvent(this, "EventId_Dissolution");
                // Of the two listeners, the first closes the whole screen, not just the dialog.
                // The second records the confirm event and sends the removal request. The two
                // button labels are passed last, in the same order as the listeners.
                ShowDialog.showSelect(SeHGSendedActivity.this, true, "", "删除成员后，您将和对方解除成员关系", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SeHGSendedActivity.this.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YouMentUtil.statisticsEvent(SeHGSendedActivity.this, "EventId_ConfirmDissolution");
                        requestForRemoveRelation();
                    }
                }, "取消", "确定");
                break;
            case R.id.sended_wechart:
                requestShareWechart();
                break;
        }
    }


    /**
     * 分享微信
     */
    private void requestShareWechart() {
        // When nobody is logged in the userId stays empty, and the invite request is still sent
        // with it.
        String userId = "";
        if (LoginUtils.isLogin()) {
            UserCache userCache = new UserCache();
            userId = userCache.getUserInfo().getUserId();
        }
        final ApiRequestForSendWxInvite apiRequestForSendWxInvite = new ApiRequestForSendWxInvite(this, userId);
        apiRequestForSendWxInvite.isNeedLoading(true);
        apiRequestForSendWxInvite.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String data) {
                SeWxInviteBean seWxInviteBean = apiRequestForSendWxInvite.getDataBean();
                // Only a non-null bean is shared. Any exception thrown while sharing is caught and
                // printed so it cannot escape the request callback.
                if (seWxInviteBean != null && !"".equals(seWxInviteBean)) {
                    try {
                        shareWechart(seWxInviteBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void swFail(String errMsg) {
                ShowToast.show(errMsg);
            }

        });

    }

    private void shareWechart(SeWxInviteBean seWxInviteBean) {
        String content = seWxInviteBean.getContent();
        String link = seWxInviteBean.getLink();
        String title = seWxInviteBean.getTitle();
        // Without a link the share is abandoned silently, with no toast.
        if (link == null || "".equals(link)) return;

        // The app icon is passed as the share thumbnail along with the server's title and content;
        // each listener callback except onStart reports by toast.
        YouMengShareUtil.shareWechart(this, link, R.mipmap.icon_new, title, content, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                ShowToast.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The throwable's message is added to the failure toast only when one is supplied.
                // The platform is always logged, and the stack trace is printed when a throwable
                // exists.
                if (t != null) {
                    ShowToast.show("分享失败," + t.getMessage());
                } else {
                    ShowToast.show("分享失败");
                }
                LogUtils.i("jd 0518 share_media:" + platform.toString());
                if (t != null) {
                    LogUtils.i("jd 0518 throwable.getMessage():" + t.getMessage());
                    t.printStackTrace();
                }
            }
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ShowToast.show("分享取消");
            }
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
        });
    }

    /**
     * 删除历史家庭成员
     */
    private void requestForRemoveRelation() {
        // Only mRelaId is sent. On success the screen closes without any broadcast or change to
        // the user cache, and on failure the server message is shown.
        final ApiRequestForRemoveRelation apiRequestForRemoveRelation = new ApiRequestForRemoveRelation(SeHGSendedActivity.this, mRelaId);
        apiRequestForRemoveRelation.isNeedLoading(true);
        apiRequestForRemoveRelation.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String data) {
                SeHGSendedActivity.this.finish();
            }

            @Override
            public void swFail(String errMsg) {
                ShowToast.show(errMsg);
            }
        });

    }
    @Override
    public int getSeLayoutId() {
        return R.layout.activity_mint_sended;
    }
    @Override
    public String getPageName() {
        // Returns this screen's page identifier, PageId_AddMember, to the base class.
        return "PageId_AddMember";
    }

    @Override
    public void onPause() {
        // Dismisses any toast shown here when the screen is paused.
        super.onPause();
        ShowToast.hideToast();
    }

}
