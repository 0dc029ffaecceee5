/*
 * Activity detail page: a web view with collect, share and contact actions, plus a bottom button
 * whose text and enabled state follow the activity's status. The ActivityBean arrives through the
 * intent from startActivity and is read in initData. onCreate adds the button and runs
 * updateSignUp. A tap sends the user to the review page or the sign-up form, or submits a
 * notify-me request. A successful request posts an EventBus event, which updateActivity receives,
 * updating the bean and running updateSignUp again.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.receiver.bean.BroadcastForFeedBack;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityNoticeType;
import cn.ym.melmerex.bean.enums.ActivityStatusType;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EventBusActivityNotifyBean;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.hotactivity.ApiRequestForSignUo;
import cn.ym.melmerex.ui.activity.homepage.SeActSignUpActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageReviewWebAct;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.show.ShowToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 活动详情：网页 + 收藏、分享、联系小途，底部栏按活动状态显示报名按钮：
 * 未报名 立即报名；已报名；已结束（有回顾时 查看活动回顾）；活动回顾 以后有类似活动请通知我 / 已提交反馈。
 * urlStatus为"2"时不显示报名按钮
 */
public class SwActivityDetailWebActivity extends SwBaseCallXtWebActivity {

    /**
     * The extra key under which startActivity stores the bean and initData reads it back. Both
     * must use the same key.
     */
    private static final String ACTIVITY_BEAN_KEY = "activityBean";

    /**
     * Shared state for the button logic. updateSignUp and updateActivity change it, and every
     * method here reads it without a null check.
     */
    private ActivityBean activityBean;
    private TextView mSignUp;

    @Override
    protected void initData() {
        super.initData();
        // This must run before updateSignUp, which reads the bean without a null check.
        activityBean = (ActivityBean) getIntent().getSerializableExtra(ACTIVITY_BEAN_KEY);
    }

    @Override
    protected CollectType getCollectType() {
        return CollectType.活动;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.热门活动;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and then added to the parent of the collect
        // button, so the sign-up button sits in the same bar.
        View signUpLayout = LayoutInflater.from(This).inflate(R.layout.layout_activity_detail_sign_up, null);
        mSignUp = (TextView) signUpLayout.findViewById(R.id.activityDetailSignUp);
        ((ViewGroup) getView(R.id.collectCallxtLayoutCollect).getParent()).addView(signUpLayout);
        mSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSignUp();
            }
        });
        // This sets the first state of the button. updateActivity runs it again after each
        // matching event.
        updateSignUp();
    }

    /**
     * The activity counts as joined when its status is HASSING, whatever the join status says, or
     * when the join status is 已报名.
     */
    private boolean isJoined() {
        return ActivityStatusType.HASSING.getValue().equals(activityBean.getActivityStatus())
                || ActivityJoinType.已报名.getValue().equals(activityBean.getActivityJoinStatus());
    }

    /**
     * Any back status other than "0", including null, counts as already noticed, and so does a
     * notice status of 已通知.
     */
    private boolean isNoticed() {
        return !"0".equals(activityBean.getActivityBackStatus())
                || ActivityNoticeType.已通知.getValue().equals(activityBean.getActivityNoticeStatus());
    }

    /**
     * 按活动状态设置报名按钮
     */
    private void updateSignUp() {
        String status = activityBean.getActivityStatus();
        // The button is made visible first, so a state that hid it earlier does not stay hidden
        // when this runs again.
        mSignUp.setVisibility(View.VISIBLE);
        // A urlStatus of "2" hides the button, whatever the activity status is.
        if ("2".equals(activityBean.getUrlStatus())) {
            mSignUp.setVisibility(View.GONE);
        } else if (ActivityStatusType.NOTSING.getValue().equals(status) || ActivityStatusType.HASSING.getValue().equals(status)) {
            // For a not-started or ongoing activity, the button reads 已报名 and is disabled when
            // joined. Otherwise it reads 立即报名 and can be tapped.
            setSignUp(isJoined() ? "已报名" : "立即报名", !isJoined());
        } else if (ActivityStatusType.END.getValue().equals(status)) {
            // An ended activity with no review URL gets a disabled 已结束 button. So an ended
            // activity's button can be tapped only when a review exists.
            if (TextUtils.isEmpty(activityBean.getActivityBackUrl())) {
                setSignUp("已结束", false);
            } else {
                setSignUp("查看活动回顾", true);
            }
        } else if (ActivityStatusType.BACK.getValue().equals(status)) {
            // Once the user has been noticed, the button reads 已提交反馈 and is disabled, so no second
            // notify-me request can be sent from it.
            setSignUp(isNoticed() ? "已提交反馈" : "以后有类似活动请通知我", !isNoticed());
        } else {
            // Any other status, null included, hides the button.
            mSignUp.setVisibility(View.GONE);
        }
    }

    /**
     * The text and the enabled state are always set together, so a reused state cannot keep the
     * text of one case with the enabled state of another.
     */
    private void setSignUp(String text, boolean enable) {
        mSignUp.setText(text);
        mSignUp.setEnabled(enable);
    }

    /**
     * This is reached only while the button is enabled, so the branches follow the states left
     * tappable by updateSignUp.
     */
    private void onClickSignUp() {
        String status = activityBean.getActivityStatus();
        if (ActivityStatusType.END.getValue().equals(status)) {
            // 查看活动回顾
            Intent intent = new Intent(This, SeHomePageReviewWebAct.class);
            intent.putExtra("url", activityBean.getActivityUrl());
            intent.putExtra("id", activityBean.getActivityId());
            // type "0" and an empty activityFragment are sent, along with the review's own title,
            // id, URL and share fields.
            intent.putExtra("type", "0");
            intent.putExtra("title", activityBean.getActivityBackTitle());
            intent.putExtra("activityStatus", status);
            intent.putExtra("activityBackUrl", activityBean.getActivityBackUrl());
            intent.putExtra("activityBackStatus", activityBean.getActivityBackStatus());
            intent.putExtra("activityFragment", "");
            intent.putExtra("activityBackId", activityBean.getActivityBackId());
            intent.putExtra("activityShareUrl", activityBean.getActivityBackShareUrl());
            intent.putExtra("activityContent", activityBean.getActivityBackContent());
            startActivity(intent);
        } else if (ActivityStatusType.BACK.getValue().equals(status)) {
            // 以后有类似活动请通知我：已登录直接提交，未登录先填写反馈
            if (LoginUtils.isLogin()) {
                // Only logged-in users submit directly, because tellMe reads the phone number, id
                // and nickname from the cached user info.
                tellMe();
            } else {
                goSignUp("1");
            }
        } else {
            goSignUp("0");
        }
    }

    /**
     * Opens the sign-up form for this activity. The type string chooses sign-up or notify-me, as
     * set in onClickSignUp.
     */
    private void goSignUp(String type) {
        Intent intent = new Intent(This, SeActSignUpActivity.class);
        intent.putExtra("activityId", activityBean.getActivityId());
        intent.putExtra("type", type);
        intent.putExtra("activityFragment", "");
        intent.putExtra("title", activityBean.getActivityTitle());
        startActivity(intent);
    }

    /**
     * Sends the notify-me request with the cached user's phone number, id and nickname, plus an
     * empty last argument, and shows a loading indicator while it runs.
     */
    private void tellMe() {
        final String activityId = activityBean.getActivityId();
        ApiRequestForSignUo apiRequestForSignUo = new ApiRequestForSignUo(This, UserCache.getUserInfo().getPhoneNo(), activityId,
                UserCache.getUserInfo().getUserId(), UserCache.getUserInfo().getNickName(), "");
        apiRequestForSignUo.isNeedLoading(true);
        apiRequestForSignUo.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                ShowToast.show("好的，已经收到您的反馈");
                // This page receives its own event through updateActivity, which sets the notice
                // status and changes the button to 已提交反馈. Other subscribers receive it too.
                EventBus.getDefault().post(new EventBusActivityNotifyBean(activityId, ActivityNoticeType.已通知, null));
                Intent data = new Intent();
                // Also sends a broadcast with the activity id under act_id, using the action mark
                // from BroadcastForFeedBack.
                data.setAction(new BroadcastForFeedBack(This).getMark());
                data.putExtra("act_id", activityId);
                SeBroadcastManage.getInstance(This).mBroadcastForFeedBack.send(data);
            }

            @Override
            public void swFail(String msg) {
                // On failure, the server message is shown and the button stays unchanged.
                ShowToast.show(msg);
            }
        });
    }

    @Override
    public boolean isNeedEventbusNotify() {
        // Returns true, so that updateActivity receives events.
        return true;
    }

    /**
     * 报名或反馈成功后更新按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateActivity(EventBusActivityNotifyBean bean) {
        // Events for other activities, or events that arrive before the bean is set, are ignored.
        if (bean == null || activityBean == null || !TextUtils.equals(bean.getActivityId(), activityBean.getActivityId())) {
            return;
        }
        // When an event carries both types, the notice type wins and the join status is left
        // alone.
        if (bean.getActivityNoticeType() == ActivityNoticeType.已通知) {
            activityBean.setActivityNoticeStatus(ActivityNoticeType.已通知.getValue());
        } else if (bean.getActivityJoinType() == ActivityJoinType.已报名) {
            activityBean.setActivityJoinStatus(ActivityJoinType.已报名.getValue());
        }
        updateSignUp();
    }

    /**
     * @param isCollect 打开前查到的收藏状态
     */
    public static void startActivity(Activity activity, ActivityBean bean, boolean isCollect) {
        // The share URL, title and content come from the bean's web share fields, with the app
        // icon.
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getSwWebShareUrl());
        shareBean.setTitle(bean.getSwWebShareTitle());
        shareBean.setContent(bean.getSwWebShareContent());
        shareBean.setShareIcon(R.mipmap.icon_new);
        Intent intent = new Intent();
        // The bean travels as a Serializable extra, read back in initData.
        intent.putExtra(ACTIVITY_BEAN_KEY, bean);
        // The web id is passed twice, in the same two places where SwCaseDetailWebActivity passes
        // the case id.
        SwCollectShareWebActivity.startActivity(activity, bean.getSwWebTitle(), bean.getSwWebUrl(), shareBean, intent,
                SwActivityDetailWebActivity.class, bean.getSwWebId(), isCollect, bean.getSwWebId());
    }
}
