/*
 * Hosts the app's five bottom tabs in one container. It keeps one fragment instance per tab and
 * switches between them by hiding and showing, so each tab keeps its state. onCreate builds the
 * tabs, shows home, loads the system config, connects RongYun for a logged-in user and handles any
 * deep link in the launch intent. Later links from onNewIntent or the awaken broadcast go through
 * the same goLinkPage. Broadcasts and EventBus events drive refreshes across the fragments, and
 * the consult tab is rebuilt when the user's role changes.
 */
package cn.ym.melmerex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.melmerex.rongcloud.rongcloud.bean.eventBus.Ebu663eu793au6587u4ef6;
import cn.melmerex.rongcloud.rongcloud.bean.eventBus.u5728u7ebfu54a8u8be2;
import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaPdfActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.tab.fragment.TabPingGuFragment;
import cn.ym.melmerex.activity.tab.fragment.TabProgressFragment;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EbTabShowProgress;
import cn.ym.melmerex.cache.AppCache;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;
import cn.ym.melmerex.request.bean.app.LooyuBean;
import cn.ym.melmerex.request.bean.messagecenter.ReadCountBean;
import cn.ym.melmerex.request.messagecenter.ApiRequestForGetAllNoReadCount;
import cn.ym.melmerex.request.setting.ApiRequestForSysConfig;
import cn.ym.melmerex.ui.fragment.SeConsultConsumerFragment;
import cn.ym.melmerex.ui.fragment.SeConsultFragment;
import cn.ym.melmerex.ui.fragment.SeHomePageFragment;
import cn.ym.melmerex.ui.fragment.SeMineFragment;
import cn.ym.melmerex.utils.app.UpdateAppUtil;
import cn.ym.melmerex.utils.three.rongyun.RongYunUtil;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import melmerex.request.interfaces.SeRequestCallback;

/**
 * 主页：首页、进度、评估、咨询、我的 五个tab，接收登录、退出、报名、家庭组等广播并刷新各tab
 */
public class SeMainTabActivity extends SeBaseActivity implements View.OnClickListener {

    /**
     * Static handle to the live instance, set in onCreate. It is cleared in onDestroy only if it
     * still points at this instance, so a newer activity's reference survives when an older one is
     * destroyed.
     */
    public static SeMainTabActivity This;

    public boolean isHasFriendNumber;

    /**
     * Filled from the system-config response in getSysConfig; it stays null if that request fails
     * or returns no data.
     */
    public String fbStatus;

    private SeHomePageFragment mHomePageFragment;
    private TabProgressFragment mTabProgressFragment;
    private TabPingGuFragment mTabPingGuFragment;
    /**
     * Typed as plain Fragment because it holds either SeConsultFragment or
     * SeConsultConsumerFragment, depending on the role; refreshConsult casts after checking which.
     */
    private Fragment mConsultFragment;
    private SeMineFragment mMineFragment;

    /**
     * The order matches the fragments array in showTab: 0 home, 1 progress, 2 assessment, 3
     * consult, 4 mine. The fixed indexes passed to showTab elsewhere rely on this order.
     */
    private TextView[] mTabViews;
    /**
     * The fragment now on screen. It is null before the first showTab and briefly null after
     * replaceConsultFragment removes a consult tab that was showing.
     */
    private Fragment mCurrentFragment;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        This = this;
        // The base activity's title bar is hidden on this screen.
        getTitleLayout().setVisibility(View.GONE);
        mTabViews = new TextView[]{(TextView) getView(R.id.tab_home), (TextView) getView(R.id.tab_progress),
                (TextView) getView(R.id.tab_pinggu), (TextView) getView(R.id.tab_consult), (TextView) getView(R.id.tab_mine)};
        for (TextView tabView : mTabViews) {
            tabView.setOnClickListener(this);
        }
        // All five fragments are created up front, but each is added to the container only when
        // first shown.
        mHomePageFragment = new SeHomePageFragment();
        mTabProgressFragment = new TabProgressFragment();
        mTabPingGuFragment = new TabPingGuFragment();
        mConsultFragment = newConsultFragment();
        mMineFragment = new SeMineFragment();
        // Home is shown first; a deep link handled at the end of onCreate may then switch to
        // another tab.
        showTab(0);
        AppCache.appStartCountAdd();
        getSysConfig();
        // RongYun is connected only for a logged-in user; the refresh broadcast repeats this after
        // a later login.
        if (UserCache.isLogin()) {
            RongYunUtil.userSetRongYun(this);
        }
        UpdateAppUtil.checkMustUpdate(this, null);
        // The launch intent may carry a link; with no setype extra this does nothing.
        goLinkPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest link, because the existing activity
        // receives the new intent instead of being recreated.
        setIntent(intent);
        goLinkPage(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen lets the home tab decide whether to reload and refreshes both
        // unread badges.
        mHomePageFragment.isReflash(this);
        getNoReadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (This == this) {
            This = null;
        }
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    /**
     * 顾问看客户列表（SeConsultFragment，getContacts 的 usergwList/groupgwList），
     * 其他用户看顾问和群组（SeConsultConsumerFragment，userList/groupList，标题“职位 姓名”）
     */
    private Fragment newConsultFragment() {
        // Login is checked first, so getUserInfo is read only for a logged-in user. Any role other
        // than the adviser value, and any logged-out state, gets the consumer fragment.
        if (UserCache.isLogin() && RolenumEnmus.顾问角色.getValue().equals(UserCache.getUserInfo().getRolenum())) {
            return new SeConsultFragment();
        }
        return new SeConsultConsumerFragment();
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view back to its tab index by identity. The loop runs to the end, but
        // only one entry can equal v.
        for (int i = 0; i < mTabViews.length; i++) {
            if (mTabViews[i] == v) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        // Built fresh on each call so it picks up the current mConsultFragment after a swap. The
        // index must be 0 to 4, or the array access throws.
        Fragment[] fragments = {mHomePageFragment, mTabProgressFragment, mTabPingGuFragment, mConsultFragment, mMineFragment};
        Fragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the previously shown fragment needs hiding, because every other tab was hidden when
        // it was left.
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // A fragment is added on first display and only shown after that, so its view and state
        // survive tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_tab_content, fragment);
        }
        // The commit is synchronous so isAdded is accurate on the next call. Allowing state loss
        // lets switches triggered by events or broadcasts run even after the activity state has
        // been saved.
        transaction.commitNowAllowingStateLoss();
        mCurrentFragment = fragment;
        // The selected state and text colour mark only the chosen index, and all other tab buttons
        // are reset.
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setSelected(i == index);
            mTabViews[i].setTextColor(getResources().getColor(i == index ? R.color.tab_check : R.color.text_color_normal));
        }
        // Opening the consult tab always asks its fragment to refresh, even when it is
        // re-selected.
        if (fragment == mConsultFragment) {
            refreshConsult();
        }
    }

    private void refreshConsult() {
        // Dispatches on the concrete type. Anything other than the consumer fragment is cast to
        // SeConsultFragment, matching the only two types newConsultFragment creates.
        if (mConsultFragment instanceof SeConsultConsumerFragment) {
            ((SeConsultConsumerFragment) mConsultFragment).isReflash(this);
        } else {
            ((SeConsultFragment) mConsultFragment).isReflash(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbTabShowProgress ebTabShowProgress) {
        // Switches to the progress tab, index 1.
        showTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(u5728u7ebfu54a8u8be2 event) {
        // Switches to the consult tab, index 3, which also triggers its refresh.
        showTab(3);
    }

    /** 显示文件: a file row of the attachment list opens in the file viewer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Ebu663eu793au6587u4ef6 event) {
        // The viewer is started from the activity carried by the event, not from this one, with
        // the title, saved file name and file URL as extras.
        Intent intent = new Intent(event.getBaseActivity(), SeVisaPdfActivity.class);
        intent.putExtra("title", event.getTitle());
        intent.putExtra("fileName", event.getSaveName());
        intent.putExtra("fileUrl", event.getFileUrl());
        event.getBaseActivity().startActivity(intent);
    }

    @Override
    public void onReceiveBroadcast(String action, Intent intent) {
        // The action is matched against the marks of the shared manager's broadcasts. Only the
        // first matching branch runs, and unmatched actions are ignored.
        SeBroadcastManage broadcastManage = SeBroadcastManage.getInstance(this);
        if (broadcastManage.mBroadcastForRefreshFragment.getMark().equals(action)) {
            //登录、实名、签约后刷新
            replaceConsultFragment();
            // Home and mine reload for the new user after the role-dependent consult swap, and
            // then the unread badges are fetched again.
            mHomePageFragment.loginForReflashHome(this);
            mMineFragment.loginForReflash(this);
            if (UserCache.isLogin()) {
                RongYunUtil.userSetRongYun(this);
            }
            getNoReadCount();
        } else if (broadcastManage.mBroadcastForLoginOut.getMark().equals(action)) {
            // On logout, the mine tab clears, the RongYun session is left, and the consult tab
            // falls back to the consumer variant, since newConsultFragment returns it for
            // logged-out users.
            mMineFragment.loginoutForReflash(this);
            new RongYunUtil().exit(this);
            replaceConsultFragment();
            mHomePageFragment.loginForReflashHome(this);
            getNoReadCount();
        } else if (broadcastManage.mBroadcastForSignUp.getMark().equals(action)) {
            // The act_id extra tells the home tab which activity entry to update.
            mHomePageFragment.signUpForReflash(this, intent.getStringExtra("act_id"));
        } else if (broadcastManage.mBroadcastForFeedBack.getMark().equals(action)) {
            mHomePageFragment.isReflashActFeedBack(this, intent.getStringExtra("act_id"));
        } else if (broadcastManage.mBroadcastForHomepageBack.getMark().equals(action)
                || broadcastManage.mBroadcastForReceivedHG.getMark().equals(action)) {
            // The home-page-back and received-HG broadcasts both reload the mine and home tabs.
            mMineFragment.isReflash(this);
            mHomePageFragment.isReflash(this);
        } else if (broadcastManage.mBroadcastForAwakenApp.getMark().equals(action)) {
            // Awaken broadcasts carry the same setype, seid, seurl and setitle extras as a launch
            // intent.
            goLinkPage(intent);
        }
    }

    /**
     * 角色变化（顾问/客户）时换咨询tab
     */
    private void replaceConsultFragment() {
        // A new fragment is built on each call but discarded when its class matches the current
        // one, so a refresh without a role change keeps the existing consult tab and its state.
        Fragment consultFragment = newConsultFragment();
        if (consultFragment.getClass() == mConsultFragment.getClass()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old fragment is removed only if it was ever added; one never shown is simply
        // replaced in the field.
        if (mConsultFragment.isAdded()) {
            transaction.remove(mConsultFragment);
        }
        // This must be read before mConsultFragment is reassigned, because afterwards
        // mCurrentFragment no longer matches it.
        boolean isCurrent = mCurrentFragment == mConsultFragment;
        mConsultFragment = consultFragment;
        transaction.commitNowAllowingStateLoss();
        if (isCurrent) {
            // Clearing mCurrentFragment stops showTab from hiding the already-removed fragment;
            // showTab(3) then adds and shows the new one.
            mCurrentFragment = null;
            showTab(3);
        }
    }

    private void getSysConfig() {
        final ApiRequestForSysConfig apiRequestForSysConfig = new ApiRequestForSysConfig(this);
        // Runs without a loading indicator.
        apiRequestForSysConfig.isNeedLoading(false);
        apiRequestForSysConfig.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // A null bean leaves fbStatus and the saved looyu URL unchanged. The static This
                // is used as the context for shared preferences.
                LooyuBean looyuBean = apiRequestForSysConfig.getDataBean();
                if (looyuBean != null) {
                    fbStatus = looyuBean.getFbStatus();
                    SpUtils.setStringSp(This, SpUtils.SP_LOOYUURL, looyuBean.getLooyuUrl());
                }
            }

            @Override
            public void swFail(String message) {
            }
        });
    }

    /**
     * 未读消息数：消息中心的未读数显示在首页、进度、我的，融云未读数显示在咨询tab
     */
    private void getNoReadCount() {
        TextView consultCount = (TextView) getView(R.id.tab_consult_count);
        // The consult badge uses RongIM's unread count over private and group conversations,
        // queried only when logged in. Otherwise the count is 0 and the badge is hidden.
        int imCount = UserCache.isLogin() ? RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP) : 0;
        consultCount.setText(String.valueOf(imCount));
        consultCount.setVisibility(imCount > 0 ? View.VISIBLE : View.GONE);
        // Logged-out users get zero on the other badges without a server call.
        if (!UserCache.isLogin()) {
            setNoRead(0);
            return;
        }
        // The server count comes from getHaveRead, parsed as an int. A null or non-numeric value
        // resets the badges to 0, while a null bean or a failed request leaves them as they were.
        final ApiRequestForGetAllNoReadCount api = new ApiRequestForGetAllNoReadCount(this, UserCache.getUserID());
        api.isNeedLoading(false);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                ReadCountBean readCountBean = api.getDataBean();
                if (readCountBean != null) {
                    try {
                        setNoRead(Integer.parseInt(readCountBean.getHaveRead()));
                    } catch (NumberFormatException e) {
                        setNoRead(0);
                    }
                }
            }

            @Override
            public void swFail(String message) {
            }
        });
    }

    private void setNoRead(int noRead) {
        // The home fragment is updated only once its view exists, because it may not have been
        // created yet. The progress and mine fragments are called every time.
        if (mHomePageFragment.getView() != null) {
            mHomePageFragment.setUnRead(noRead);
        }
        mTabProgressFragment.setNoRead(noRead);
        // The progress tab's indicator shows only for a count above zero.
        mTabProgressFragment.setShowNoRead(noRead > 0);
        mMineFragment.setNoRead(noRead);
    }

    /**
     * 外部链接（setype、seid、seurl、setitle）打开对应页面
     */
    private void goLinkPage(Intent intent) {
        if (intent == null) {
            return;
        }
        // setype selects the target; when it is missing or empty the intent carries no link.
        String setype = intent.getStringExtra("setype");
        if (setype == null || "".equals(setype)) {
            return;
        }
        // The lookup tries the current type codes first and falls back to the older codes only
        // when that yields 未知.
        YmAppModuleTypeEnum type = YmAppModuleTypeEnum.findType(setype);
        if (type == YmAppModuleTypeEnum.未知) {
            type = YmAppModuleTypeEnum.findOldType(setype);
        }
        // Assessment maps to tab 2, personal centre to tab 4, and home or an unresolved type to
        // tab 0. For example, an unrecognised setype ends on the home tab rather than opening a
        // page.
        if (type == YmAppModuleTypeEnum.移民评估) {
            showTab(2);
            return;
        }
        if (type == YmAppModuleTypeEnum.个人中心) {
            showTab(4);
            return;
        }
        if (type == YmAppModuleTypeEnum.首页 || type == YmAppModuleTypeEnum.未知) {
            showTab(0);
            return;
        }
        // Any other module opens through the shared web-page code. The seid, seurl and setitle
        // extras are null when absent.
        CommonModle.goSwWebPage(this, new LinkWebBean(type, intent.getStringExtra("seid"),
                intent.getStringExtra("seurl"), intent.getStringExtra("setitle")));
    }

    /**
     * Adapts a link's extras to ISwWebBean. With only one title and one URL, the title also serves
     * as the share title and share text, and the same URL is used both for viewing and for
     * sharing.
     */
    private static class LinkWebBean implements ISwWebBean {
        private YmAppModuleTypeEnum type;
        private String id;
        private String url;
        private String title;

        LinkWebBean(YmAppModuleTypeEnum type, String id, String url, String title) {
            this.type = type;
            this.id = id;
            this.url = url;
            this.title = title;
        }

        @Override
        public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
            return type;
        }

        @Override
        public String getSwWebTitle() {
            return title;
        }

        @Override
        public String getSwWebUrl() {
            return url;
        }

        @Override
        public String getSwWebShareTitle() {
            return title;
        }

        @Override
        public String getSwWebShareUrl() {
            return url;
        }

        @Override
        public String getSwWebShareContent() {
            return title;
        }

        @Override
        public String getSwWebId() {
            return id;
        }
    }
}
