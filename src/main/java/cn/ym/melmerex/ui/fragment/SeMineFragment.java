/*
 * Drives a user page: a ListView whose header shows avatar, nickname and masked phone number,
 * whose footer holds menu rows, shortcut buttons, an advert banner and a hint layout, and whose
 * body lists mProjectData through SeMainAdapter. initView, run from onViewCreated, must come
 * first, because the rest works on the views it looks up. roleJudge is the central refresh: it
 * shows or hides rows by login state and role number, then sets the shortcut buttons and starts
 * the advert and hint requests. Host refresh calls route through initData or roleJudge, while
 * onClick opens other screens and onActivityResult handles avatar changes and logout.
 */
package cn.ym.melmerex.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.cache.SpUtils;
import cn.melmerex.rongcloud.rongcloud.receiver.manager.SeBroadcastManage;
import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IActivityCallback;
import cn.wq.baseActivity.view.NoReadView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.SwMyCollectActivity;
import cn.ym.melmerex.activity.user.preseter.SwVoucherCenterListActivity;
import cn.ym.melmerex.activity.user.preseter.SwVoucherListActivity;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity.SwMyQuestion;
import cn.ym.melmerex.activity.web.preseter.SwInviteWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EbTabShowProgress;
import cn.ym.melmerex.bean.eventbus.EbUserLogout;
import cn.ym.melmerex.bean.homepage.AdvertiseBean;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.mine.SeMineProjectsBean;
import cn.ym.melmerex.request.bean.mine.SeMyInviteBean;
import cn.ym.melmerex.request.homepage.ApiAdvertise;
import cn.ym.melmerex.request.homepage.Apiu662fu5426u663eu793au79efu5206u5230u671fu63d0u9192;
import cn.ym.melmerex.request.mine.ApiRequestForGetProjects;
import cn.ym.melmerex.request.mine.ApiRequestForMyInvite;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.consult.SeMessageCenterActivity;
import cn.ym.melmerex.ui.activity.mine.SeFeedBackActivity;
import cn.ym.melmerex.ui.activity.mine.homegroup.SeHomeGroupActivity;
import cn.ym.melmerex.ui.activity.mine.integration.SeIntegralCenterActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeIdentifyActivity;
import cn.ym.melmerex.ui.activity.mine.login.SeIdentifyAgainActivity;
import cn.ym.melmerex.ui.activity.mine.personal.SePersonalActivity;
import cn.ym.melmerex.ui.activity.mine.setting.SeSettingActivity;
import cn.ym.melmerex.ui.adapter.SeMainAdapter;
import cn.ym.melmerex.utils.login.LoginUtils;
import cn.ym.melmerex.utils.mine.MinePageUtils;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;
import cn.ym.melmerex.view.ImageBanner;

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.FlycoPageIndicaor;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import melmerex.request.interfaces.SeRequestCallback;

public class SeMineFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code shared by the personal-info and settings screens; onActivityResult tells their
     * results apart only by resultCode, 200 for an avatar change and
     * SeSettingActivity.SET_RESULTCODE for logout.
     */
    private static final int PERSONAL_REQUESTCODE = 100;
    private ListView mSe_main_listView;
    private LinearLayout mMine_personal;
    private ImageView mHome_redpoint;
    private SeMainAdapter mSeMainAdapter;
    private RelativeLayout mMine_idCard, mMine_IntegralCenter,
            mMine_collection, mMine_feedBack, mMine_set, mMine_family, mMine_recommend;
    private SelectableRoundedImageView mMine_selectIV;
    private TextView mMine_name;
    private TextView mMine_phoneNumber;
    private Intent mIntent;
    /**
     * Set in onViewCreated after initView, so initData only calls roleJudge once the views exist;
     * nothing here resets it.
     */
    private boolean isViewCreate;
    private TextView mIsIdentify_tv;
    private View mMine_idCard_divider;
    private View mMine_collection_divider;
    private View mMine_family_divider;
    private View mMine_IntegralCenter_divider;
    private View mMine_recommend_divider;
    private ImageView mFeedback_redpoint;
    private ImageView mFeedback_bag;
    /**
     * Feedback status copied from the host activity by isFeedbackHasIvest and passed to the
     * feedback screen as the "fbStatus" extra; only the string "true" turns on the red point.
     */
    private String mFbStatus;
    private View mFragment_semine_headview;
    private View mFragment_semine_footview;
    private TextView mTv_project_title;
    /**
     * Unread count kept here so initView can apply it when the footer is built after setNoRead has
     * been called.
     */
    private int noRead;
    /**
     * SeMainAdapter is built on this list; the fragment changes the list and then calls
     * reflashAdapter to update the body of the ListView.
     */
    private List<SeMineProjectsBean> mProjectData = new ArrayList<>();
    private View view_mine;

    /**
     * Role numbers are matched with equals called on these constants, so a null role from
     * getRolenum() matches none of them.
     */
    private String USER_STATUS_TOURIST = "1";//游客
    private String USER_STATUS_REGISTER = "2";//注册会员
    private String USER_STATUS_REAL = "3";//实名会员
    private String USER_STATUS_SIGN = "4";//签约会员
    private String USER_STATUS_CONSULT = "5";//系统会员Or分销会员
    private String isInvited = "false";
    /**
     * Per user ID, whether the hint request has already answered "show" in this fragment instance;
     * it lives in memory only and is lost when the fragment is recreated.
     */
    Map<String, Boolean> userIsShowed = new HashMap<>();

    /**
     * Stores the count first, then updates the footer badge only if initView has built the footer;
     * otherwise initView applies the stored value later.
     */
    public void setNoRead(int noRead) {
        this.noRead = noRead;
        if (mFragment_semine_footview != null) {
            ((NoReadView) mFragment_semine_footview.findViewById(R.id.headMessageNoMessage)).setNoRead(noRead);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in view_mine because roleJudge and the hint code look views up from it rather than
        // from the view passed to onViewCreated.
        view_mine = inflater.inflate(R.layout.fragment_semine, container, false);
        return view_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView must build the views before roleJudge touches them, and since
        // isViewCreate is already true when initData runs, initData calls roleJudge once more.
        initView();
        isViewCreate = true;
        roleJudge();
        initData(false, getActivity());
    }

    /**
     * Refresh entry point for the host; any exception, including one thrown while reading the
     * host's feedback status, is printed and swallowed.
     */
    public void isReflash(Context context) {
        try {
            initData(false, context);
            //重置查看是否反馈信的小红点数据
            isFeedbackHasIvest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until initView has assigned the list, so a call before the view exists is
     * dropped; otherwise it reruns roleJudge, empties the list through initData and refills the
     * header from the cache.
     */
    public void loginForReflash(Context context) {
        if (mSe_main_listView != null) {
            roleJudge();
            try {
                initData(false, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setUserInfo();
        }
    }

    /**
     * Same guard as loginForReflash; it resets the rows to the logged-out layout and empties the
     * project list.
     */
    public void loginoutForReflash(Context context) {
        if (mSe_main_listView != null) {
            roleJudge();
            mProjectData.clear();
            reflashAdapter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and avatar are reloaded on every return to the page, so changes made on other
        // screens show up; roleJudge below then refreshes rows, adverts and the hint.
        if (LoginUtils.isLogin()) {
            mMine_name.setText(UserCache.getUserInfo().getNickName());
            UserInfoBean swUserInfo = UserCache.getUserInfo();
            mMine_selectIV.setImageView(getActivity(), swUserInfo.getHeadPic(), mMine_selectIV, UserCache.getUserHeadRes(), 100, 100);
        }
        // Paired with onPageEnd in onPause under the same name from getPageName.
        MobclickAgent.onPageStart(getPageName());
        //检查是否有反馈信没查看
        isFeedbackHasIvest();
        roleJudge();
    }

    /**
     * Shows the hint layout only for a logged-in user whose hint request answers with a score-show
     * flag of "1". Once that happens the user ID is recorded in userIsShowed and later calls skip
     * the request, leaving the layout as it is, so after the close button hides it, it stays
     * hidden for this fragment instance.
     */
    private void check新享卡提示() {
        if (!UserCache.isLogin()) {
            view_mine.findViewById(R.id.新享卡提示Layout).setVisibility(View.GONE);
        } else {
            //用户未展示过,调接口查看是否可以展示
            if (userIsShowed.get(UserCache.getUserID()) == null || !userIsShowed.get(UserCache.getUserID())) {
                // Hidden before the request starts, so a failed request, a missing data bean or
                // any flag other than "1" leaves it hidden.
                view_mine.findViewById(R.id.新享卡提示Layout).setVisibility(View.GONE);
                //查看是否显示积分到期提醒
                Apiu662fu5426u663eu793au79efu5206u5230u671fu63d0u9192 api是否显示积分到期提醒 = new Apiu662fu5426u663eu793au79efu5206u5230u671fu63d0u9192(getActivity());
                // The response is read back from the same api object through getDataBean once
                // swSuccess runs.
                api是否显示积分到期提醒.request(new SeRequestCallback() {
                    @Override
                    public void swSuccess(String successMessage) {
                        // The data bean must be non-null and its flag exactly "1";
                        // TextUtils.equals treats a null flag as not equal.
                        if (api是否显示积分到期提醒.getDataBean() != null && TextUtils.equals(api是否显示积分到期提醒.getDataBean().getScoreShow(), "1")) {
                            userIsShowed.put(UserCache.getUserID(), true);//接口已展示,不再去调接口,加快速度
                            view_mine.findViewById(R.id.新享卡提示Layout).setVisibility(View.VISIBLE);
                            view_mine.findViewById(R.id.提示).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), SeIntegralCenterActivity.class));
                                }
                            });
                            // Closing only hides the layout; because the map entry is already
                            // true, no later roleJudge call shows it again.
                            view_mine.findViewById(R.id.close提示).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    view_mine.findViewById(R.id.新享卡提示Layout).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            view_mine.findViewById(R.id.新享卡提示Layout).setVisibility(View.GONE);
                        }
                    }

                    // Failures are ignored; the layout stays hidden as set before the request.
                    @Override
                    public void swFail(String failMessage) {

                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    private void roleJudge() {
        // Both markers start hidden on each call and only the branches below turn them back on, so
        // a role change cannot leave one showing.
        view_mine.findViewById(R.id.login_tishi).setVisibility(View.GONE);
        view_mine.findViewById(R.id.nameMark).setVisibility(View.GONE);
        //未登录时显示登录提示
        if (!LoginUtils.isLogin()) {
            // Logged out: the header shows the login text and the login hint, and every
            // role-dependent row, both voucher layouts and the question layout are hidden.
            mTv_project_title.setVisibility(View.GONE);
            mMine_phoneNumber.setVisibility(View.GONE);
            mMine_name.setText("登录/注册");
            view_mine.findViewById(R.id.login_tishi).setVisibility(View.VISIBLE);
            setItemHide(mMine_idCard, mMine_idCard_divider);
            setItemHide(mMine_family, mMine_family_divider);
            setItemHide(mMine_IntegralCenter, mMine_IntegralCenter_divider);
            setItemHide(mMine_collection, mMine_collection_divider);
            setItemHide(mMine_recommend, mMine_recommend_divider);
            view_mine.findViewById(R.id.myVoucherLayout).setVisibility(View.GONE);
            view_mine.findViewById(R.id.voucherCenterLayout).setVisibility(View.GONE);
            view_mine.findViewById(R.id.提问Layout).setVisibility(View.GONE);
        } else {
            // For logged-in users the two voucher layouts are hidden in every role branch, yet
            // they still get click listeners, which onClick handles.
            view_mine.findViewById(R.id.myVoucherLayout).setVisibility(View.GONE);
            view_mine.findViewById(R.id.voucherCenterLayout).setVisibility(View.GONE);
            view_mine.findViewById(R.id.myVoucherLayout).setOnClickListener(this);
            view_mine.findViewById(R.id.voucherCenterLayout).setOnClickListener(this);
            mTv_project_title.setVisibility(View.GONE);
            // Read from UserCache on each call, so the header follows whichever user is cached at
            // that moment.
            String phoneno = UserCache.getUserInfo().getPhoneNo();
            mMine_name.setText(UserCache.getUserInfo().getNickName());
            // Masks the middle four digits, e.g. "13812345678" becomes "138****5678". Numbers of
            // any other length are shown as they are.
            if (phoneno != null && phoneno.length() == 11) {
                String phoneBefore = phoneno.substring(0, 3);
                String phoneAfter = phoneno.substring(7, 11);
                phoneno = phoneBefore + "****" + phoneAfter;
            }
            mMine_phoneNumber.setText(phoneno);
            mMine_phoneNumber.setVisibility(View.VISIBLE);
            // The recommend row is shown for every logged-in role, and the question layout too
            // unless role "5" hides it below.
            setItemShow(mMine_recommend, mMine_recommend_divider);
            UserCache userCache = new UserCache();
            String roleNum = userCache.getUserInfo().getRolenum();
            view_mine.findViewById(R.id.提问Layout).setVisibility(View.VISIBLE);
            // Role "5" gets the name marker and the collection row and loses the identity, family,
            // integral-centre, voucher and question rows.
            if (USER_STATUS_CONSULT.equals(roleNum)) {
                view_mine.findViewById(R.id.nameMark).setVisibility(View.VISIBLE);
                setItemHide(mMine_idCard, mMine_idCard_divider);
                //家庭组
                setItemHide(mMine_family, mMine_family_divider);
                //积分中心
                setItemHide(mMine_IntegralCenter, mMine_IntegralCenter_divider);
                //收藏
                setItemShow(mMine_collection, mMine_collection_divider);
                view_mine.findViewById(R.id.myVoucherLayout).setVisibility(View.GONE);
                view_mine.findViewById(R.id.voucherCenterLayout).setVisibility(View.GONE);
                view_mine.findViewById(R.id.提问Layout).setVisibility(View.GONE);
            } else {
                // Roles "2", "3" and "4" all show identity and family and hide integral centre and
                // collection; any other role number leaves those four rows as earlier calls left
                // them.
                if (USER_STATUS_REGISTER.equals(roleNum)) {
                    //注册会员的话 ,积分中心不显示,实名认证,家庭组显示
                    setItemHide(mMine_IntegralCenter, mMine_IntegralCenter_divider);
                    setItemShow(mMine_idCard, mMine_idCard_divider);
                    setItemShow(mMine_family, mMine_family_divider);
                    setItemHide(mMine_collection, mMine_collection_divider);
                } else if (USER_STATUS_REAL.equals(roleNum)) {
                    //实名会员的话 ,积分中心不显示,实名认证,家庭组显示
                    setItemHide(mMine_IntegralCenter, mMine_IntegralCenter_divider);
                    setItemShow(mMine_idCard, mMine_idCard_divider);
                    setItemShow(mMine_family, mMine_family_divider);
                    setItemHide(mMine_collection, mMine_collection_divider);
                } else if (USER_STATUS_SIGN.equals(roleNum)) {
                    setItemShow(mMine_idCard, mMine_idCard_divider);
                    setItemShow(mMine_family, mMine_family_divider);
                    setItemHide(mMine_IntegralCenter, mMine_IntegralCenter_divider);
                    setItemHide(mMine_collection, mMine_collection_divider);
                }
            }
            // The unverified text in orange is used only for role "2"; every other role, including
            // "5" and a null role, gets the verified text in grey.
            if (USER_STATUS_REGISTER.equals(roleNum)) {
                mIsIdentify_tv.setText("未认证");
                mIsIdentify_tv.setTextColor(Color.parseColor("#FF8331"));
            } else {
                mIsIdentify_tv.setText("已认证");
                mIsIdentify_tv.setTextColor(Color.parseColor("#CCCCCC"));
            }
        }
        // Run for both login states: each call re-evaluates the shortcut row and starts a new
        // advert request and, when the map allows, a new hint request.
        checkHeadButton();
        checkAdvertise();
        check新享卡提示();
    }

    /**
     * Each row is paired with its divider so both appear or vanish together.
     */
    private void setItemShow(RelativeLayout item, View divider) {
        item.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    private void setItemHide(RelativeLayout item, View divider) {
        item.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    /**
     * Looks up every view the fragment uses, wires the listeners and binds the adapter; almost all
     * controls live in the header and footer layouts, not directly in view_mine.
     */
    private void initView() {
        //ListView
        mSe_main_listView = (ListView) view_mine.findViewById(R.id.se_main_listView);
        //将headview转换成view

        mFragment_semine_headview = View.inflate(getActivity(), R.layout.fragment_semine_headview, null);
        // Header and footer are inflated without a parent and attached through the ListView, which
        // lays them out as list items.
        mFragment_semine_footview = View.inflate(getActivity(), R.layout.fragment_semine_footview, null);

        // Added before setAdapter below, which older Android versions require for header and
        // footer views.
        mSe_main_listView.addHeaderView(mFragment_semine_headview);
        mSe_main_listView.addFooterView(mFragment_semine_footview);
        //foot
        ((NoReadView) mFragment_semine_footview.findViewById(R.id.headMessageNoMessage)).setNoRead(noRead);
        //headView
        mMine_personal = (LinearLayout) mFragment_semine_headview.findViewById(R.id.mine_personal);
        mMine_selectIV = (SelectableRoundedImageView) mFragment_semine_headview.findViewById(R.id.mine_selectIV);
        mMine_name = (TextView) mFragment_semine_headview.findViewById(R.id.mine_name);
        mMine_phoneNumber = (TextView) mFragment_semine_headview.findViewById(R.id.mine_phoneNumber);
        mTv_project_title = (TextView) mFragment_semine_headview.findViewById(R.id.tv_project_title);
        //footView
        mMine_idCard = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_idCard);
        mMine_family = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_family);
        mHome_redpoint = (ImageView) mFragment_semine_footview.findViewById(R.id.home_redpoint);
        mMine_IntegralCenter = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_IntegralCenter);
        mMine_collection = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_collection);
        mMine_feedBack = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_feedBack);
        mFeedback_redpoint = (ImageView) mFragment_semine_footview.findViewById(R.id.feedback_redpoint);
        mFeedback_bag = (ImageView) mFragment_semine_footview.findViewById(R.id.feedback_bag);
        mMine_set = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_set);
        mMine_recommend = (RelativeLayout) mFragment_semine_footview.findViewById(R.id.mine_recommend);
        //分割线
        mMine_idCard_divider = mFragment_semine_footview.findViewById(R.id.mine_idCard_divider);
        mMine_family_divider = mFragment_semine_footview.findViewById(R.id.mine_family_divider);
        mMine_IntegralCenter_divider = mFragment_semine_footview.findViewById(R.id.mine_IntegralCenter_divider);
        mMine_collection_divider = mFragment_semine_footview.findViewById(R.id.mine_collection_divider);
        mMine_collection_divider = mFragment_semine_footview.findViewById(R.id.mine_collection_divider);
        mMine_recommend_divider = mFragment_semine_footview.findViewById(R.id.mine_recommend_divider);
        //身份认证
        mIsIdentify_tv = (TextView) mFragment_semine_footview.findViewById(R.id.isIdentify_tv);

        // These buttons and the rows below all share this fragment's onClick, which dispatches on
        // the view ID.
        mFragment_semine_footview.findViewById(R.id.headButtonMessage).setOnClickListener(this);
        mFragment_semine_footview.findViewById(R.id.headButtonCollect).setOnClickListener(this);
        mFragment_semine_footview.findViewById(R.id.headButtonNewCard).setOnClickListener(this);
        mFragment_semine_footview.findViewById(R.id.headButtonVoucher).setOnClickListener(this);
        mFragment_semine_footview.findViewById(R.id.提问Layout).setOnClickListener(this);
        //设置监听
        mMine_personal.setOnClickListener(this);
        mMine_idCard.setOnClickListener(this);
        mMine_family.setOnClickListener(this);
        mMine_feedBack.setOnClickListener(this);
        mMine_set.setOnClickListener(this);
        mMine_collection.setOnClickListener(this);
        mMine_IntegralCenter.setOnClickListener(this);
        mMine_recommend.setOnClickListener(this);
        // The adapter is built on mProjectData; the fragment changes that list and then calls
        // reflashAdapter.
        mSeMainAdapter = new SeMainAdapter(getActivity(), mProjectData);
        mSe_main_listView.setAdapter(mSeMainAdapter);
        // Null removes the ListView's own dividers; rows are separated by the divider views looked
        // up above.
        mSe_main_listView.setDivider(null);
        // Called from the adapter; after logging a statistics event it opens identification with
        // the cached phone number for roles "2" and "3" only, and other roles get no action.
        mSeMainAdapter.setOnVerityListener(new SeMainAdapter.MyVerityListener() {
            @Override
            public void goVerity() {
                YouMentUtil.statisticsEvent(getActivity(), "EventId_ImmediateAuthentication");
                UserInfoBean userInfo = UserCache.getUserInfo();
                String role = userInfo.getRolenum();
                String phoneNo;
                phoneNo = userInfo.getPhoneNo();
                if (USER_STATUS_REGISTER.equals(role)) {
                    SeIdentifyActivity.startActivityForResult((BaseActivity) getActivity(), false, phoneNo, null);
                } else if (USER_STATUS_REAL.equals(role)) {
                    SeIdentifyActivity.startActivityForResult((BaseActivity) getActivity(), false, phoneNo, null);
                }
            }
        });
        //设置数据
        setUserInfo();
    }

    /**
     * Employees never see the shortcut button row; for others it is shown, with the new-card
     * button only when UserCache.isSignUser() is true. That button opens the integral centre in
     * onClick.
     */
    private void checkHeadButton() {
        if (UserCache.isEmployee()) {
            mFragment_semine_footview.findViewById(R.id.headButtonLayout).setVisibility(View.GONE);
        } else {
            mFragment_semine_footview.findViewById(R.id.headButtonLayout).setVisibility(View.VISIBLE);
            if (UserCache.isSignUser()) {
                mFragment_semine_footview.findViewById(R.id.headButtonNewCard).setVisibility(View.VISIBLE);
            } else {
                mFragment_semine_footview.findViewById(R.id.headButtonNewCard).setVisibility(View.GONE);
            }
        }
    }

    private void checkAdvertise() {
        // Hidden first so an employee, a failed request or an empty advert list all leave the
        // banner hidden.
        mFragment_semine_footview.findViewById(R.id.advertise).setVisibility(View.GONE);
        if (UserCache.isEmployee()) {
            return;
        }
        // Requests adverts for the YmAppModuleTypeEnum.个人中心 module; the list is read back from
        // apiAdvertise in swSuccess.
        final ApiAdvertise apiAdvertise = new ApiAdvertise(getActivity(), YmAppModuleTypeEnum.个人中心);
        apiAdvertise.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String successMessage) {
                final List<AdvertiseBean> advertiseBeans = apiAdvertise.getDataBean();
                // A null or empty list returns early, keeping the banner hidden.
                if (advertiseBeans == null || advertiseBeans.size() <= 0) {
                    return;
                }
                mFragment_semine_footview.findViewById(R.id.advertise).setVisibility(View.VISIBLE);
                ImageBanner mBanner = (ImageBanner) mFragment_semine_footview.findViewById(R.id.banner);
                final FlycoPageIndicaor mIndicator = (FlycoPageIndicaor) mFragment_semine_footview.findViewById(R.id.indicator_square_stroke);

                //设置banner布局的高度
                ViewGroup.LayoutParams advertiseParams = mFragment_semine_footview.findViewById(R.id.advertise).getLayoutParams();
                // Container and banner get the same height, the value
                // DisplayUtil.getScreenRealLength returns for 9 * 22, that is 198; the banner also
                // receives it through setHeight.
                advertiseParams.height = DisplayUtil.getScreenRealLength(9 * 22d);
                mFragment_semine_footview.findViewById(R.id.advertise).setLayoutParams(advertiseParams);
                mBanner.setImgDefault(R.mipmap.img_personal_default_banner);
                ViewGroup.LayoutParams bannerParams = mBanner.getLayoutParams();
                bannerParams.height = DisplayUtil.getScreenRealLength(9 * 22d);
                mBanner.setHeight(bannerParams.height);
                mBanner.setLayoutParams(bannerParams);
                List<String> pics = new ArrayList<String>();
                // Null adverts are skipped in both lists together, so a banner position indexes
                // the right advert: for [A, null, B] the pictures are A and B and position 1 opens
                // B.
                final List<AdvertiseBean> shownAdverts = new ArrayList<AdvertiseBean>();
                for (AdvertiseBean ad : advertiseBeans) {
                    if (ad != null) {
                        pics.add(ad.getAdvertPic());
                        shownAdverts.add(ad);
                    }
                }
                // Each successful response replaces the banner source and restarts scrolling.
                mBanner.setSource(pics).startScroll();
                // The indicator tag records the page count it was first bound with. On the first
                // load the tag is null, so the indicator is bound and the next check finds equal
                // counts; a later load with a different count binds it again.
                if (mIndicator.getTag() == null) {
                    mIndicator.setTag(pics.size());
                    mIndicator.setViewPager(mBanner.getViewPager(), pics.size());
                }
                if (mIndicator.getTag() != null && (int) mIndicator.getTag() != pics.size()) {
                    mIndicator.setViewPager(mBanner.getViewPager(), pics.size());
                }
                // The unfiltered advert list, nulls included, is stored as the banner's tag.
                mBanner.setTag(advertiseBeans);
                // Clicks go to CommonModle.advertiseOnClick with the host cast to BaseActivity;
                // shownAdverts is used because positions follow the filtered picture list.
                mBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(int position) {
                        // Position is used as an index into the list of adverts shown.
                        CommonModle.advertiseOnClick((BaseActivity) getActivity(), shownAdverts.get(position));
                    }
                });

                // Keeps the indicator in step with the banner's ViewPager; this replaces any page
                // listener set earlier on that pager.
                mBanner.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LogUtils.i("wq 1205 position:" + position);
                        // Errors from the indicator are printed and ignored, and paging carries
                        // on.
                        try {
                            mIndicator.setCurrentItem(position);
                            mIndicator.onPageSelected(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void swFail(String failMessage) {

            }
        });
    }

    /**
     * Fills the header from the cached user. A null or empty head picture keeps the current image,
     * and a phone number that is not 11 characters is shown as it is.
     */
    private void setUserInfo() {
        if (LoginUtils.isLogin()) {
            UserInfoBean userInfo = UserCache.getUserInfo();
            if (userInfo.getHeadPic() != null && !"".equals(userInfo.getHeadPic())) {
                mMine_selectIV.setImageView(getActivity(), userInfo.getHeadPic(), mMine_selectIV, UserCache.getUserHeadRes(), 100, 100);
            }

            mMine_name.setText(userInfo.getNickName());
            String phoneno = userInfo.getPhoneNo();
            if (phoneno != null && phoneno.length() == 11) {
                String phoneBefore = phoneno.substring(0, 3);
                String phoneAfter = phoneno.substring(7, 11);
                phoneno = phoneBefore + "****" + phoneAfter;
            }
            mMine_phoneNumber.setText(phoneno);
        }
    }

    /**
     * Each call empties mProjectData and notifies the adapter whether or not a user is logged in;
     * roleJudge runs only once isViewCreate is true, because it works on views that initView
     * creates.
     */
    private void initData(final boolean isCache, final Context context) {
        if (!LoginUtils.isLogin()) {
            mProjectData.clear();
            reflashAdapter();
        } else {
            mProjectData.clear();
            reflashAdapter();
        }
        if (isViewCreate) {
            roleJudge();
        }
    }

    private void analysisData(ApiRequestForGetProjects projects, String currentSelectArea) {
        isInvited = projects.getDataBean().getIsInvited();
        if ("true".equals(isInvited)) {
            mHome_redpoint.setVisibility(View.VISIBLE);
        } else {
            mHome_redpoint.setVisibility(View.INVISIBLE);
        }

        List<SeMineProjectsBean> projectSearchData = MinePageUtils.getProjectList(projects, currentSelectArea);
        mProjectData.addAll(projectSearchData);
        reflashAdapter();
    }

    private void reflashAdapter() {
        // A null adapter means initView has not run yet, so there is nothing to notify.
        if (mSeMainAdapter != null) {
            // Off the main thread the notification is skipped, so the list only updates on a later
            // main-thread call.
            if (AppUtil.isInMainThread()) {
                mSeMainAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the clicked view's ID; several IDs share a destination, and the casts of
        // getActivity() require the host to be a BaseActivity or SeBaseActivity.
        LogUtils.i("wq 0221 onclick:" + v);
        switch (v.getId()) {
            case R.id.headButtonNewCard:
            case R.id.mine_IntegralCenter://积分中心
                startActivity(new Intent(getActivity(), SeIntegralCenterActivity.class));
                break;
            case R.id.headButtonCollect:
            case R.id.mine_collection://收藏
                SwMyCollectActivity.startActivity((BaseActivity) getActivity());
                break;
            // The shortcut button and the voucher layout both open the voucher list, with the host
            // cast to SeBaseActivity.
            case R.id.headButtonVoucher:
            case R.id.myVoucherLayout:
                SwVoucherListActivity.startActivity((SeBaseActivity) getActivity());
                break;
            case R.id.headButtonMessage:
                SeMessageCenterActivity.startActivity((BaseActivity) getActivity());
                break;
            case R.id.mine_personal:
                LogUtils.i("wq 0221 点击个人信息");
                // Opens the personal screen only when the login observable emits true; a null or
                // false value does nothing. The result comes back to onActivityResult under
                // PERSONAL_REQUESTCODE.
                RxUser.login((SeBaseActivity) getActivity(), true, null).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean != null && aBoolean) {
                            Intent intent = new Intent(getActivity(), SePersonalActivity.class);
                            startActivityForResult(intent, PERSONAL_REQUESTCODE);
                        }
                    }
                });

                break;
            case R.id.mine_idCard:
                LogUtils.i("wq 0222 mine_idCard ");
                YouMentUtil.statisticsEvent(getActivity(), "EventId_ModifyNameAuthentication");
                String role;
                String phoneNo;
                UserInfoBean userInfo = UserCache.getUserInfo();
                role = userInfo.getRolenum();
                phoneNo = userInfo.getPhoneNo();
                // Role "2", or any role whose cached ID card is null or empty, goes to first-time
                // identification; everyone else goes to the re-identification screen.
                if (USER_STATUS_REGISTER.equals(role) || TextUtils.isEmpty(userInfo.getIdCard())) {
                    SeIdentifyActivity.startActivityForResult((BaseActivity) getActivity(), false, phoneNo, new IActivityCallback() {
                        @Override
                        public void callback(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                // Both paths post EbTabShowProgress only on RESULT_OK; other
                                // result codes change nothing here.
                                EventBus.getDefault().post(new EbTabShowProgress());
                            }
                        }
                    });
                } else {
                    SeIdentifyAgainActivity.startActivityForResult((BaseActivity) getActivity(), new IActivityCallback() {
                        @Override
                        public void callback(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                EventBus.getDefault().post(new EbTabShowProgress());
                            }
                        }
                    });
                }
                break;
            case R.id.mine_family://家庭组
                YouMentUtil.statisticsEvent(getActivity(), "EventId_mine_familyGroup");
                LogUtils.i("wq 0830 点击家庭组");
                startActivity(new Intent(getActivity(), SeHomeGroupActivity.class));
                break;
            case R.id.mine_set:
                // Shares PERSONAL_REQUESTCODE with the personal screen; SET_RESULTCODE from
                // settings triggers the logout handling in onActivityResult.
                startActivityForResult(new Intent(getActivity(), SeSettingActivity.class), PERSONAL_REQUESTCODE);
                break;
            case R.id.voucherCenterLayout:
                SwVoucherCenterListActivity.startActivity(getActivity());
                break;
            case R.id.mine_feedBack:
                Intent intent = new Intent(getActivity(), SeFeedBackActivity.class);
                // mFbStatus holds the value last copied by isFeedbackHasIvest, which onResume
                // calls.
                intent.putExtra("fbStatus", mFbStatus);/*传递反馈信的状态*/
                startActivity(intent);
                break;
            case R.id.提问Layout:
                SwMyQuestion.startActivity((BaseActivity) getActivity());
                break;
            case R.id.mine_recommend:
                YouMentUtil.statisticsEvent(getActivity(), "EventId_mine_recommend");
                // Exceptions from starting the share flow are printed and swallowed.
                try {
                    shareApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PERSONAL_REQUESTCODE:
                // 200 means the avatar changed; the header image is reloaded from the cache if the
                // user is still logged in.
                if (resultCode == 200) {//头像修改,调用通知刷新头像
                    if (LoginUtils.isLogin()) {
                        UserInfoBean userInfoBean = UserCache.getUserInfo();
                        mMine_selectIV.setImageView(getActivity(), userInfoBean.getHeadPic(), mMine_selectIV, UserCache.getUserHeadRes(), 100, 100);
                    }
                } else if (resultCode == SeSettingActivity.SET_RESULTCODE) {//设置退出登录处理
                    // Logout runs in this order: clear the stored token, save the phone number,
                    // clear the cached user, reset the avatar, broadcast the logout, reset the
                    // host's friend flag and post EbUserLogout. The host must be a
                    // SeMainTabActivity for the flag step.
                    SpUtils.setStringSp(this.getActivity(), "sp_token", "");
                    String phoneV;
                    // The phone number is taken from UserCache before clearUserInfo below runs;
                    // with no logged-in user an empty string is saved.
                    if (LoginUtils.isLogin()) {
                        phoneV = UserCache.getUserInfo().getPhoneNo();
                        // An 11-character number is split 3-4-4 with spaces, e.g. "13812345678" is
                        // saved as "138 1234 5678"; other lengths are saved as they are.
                        if (phoneV != null && phoneV.length() == 11) {
                            String before = phoneV.substring(0, 3);
                            String middle = phoneV.substring(3, 7);
                            String last = phoneV.substring(7, 11);
                            phoneV = before + " " + middle + " " + last;
                        }
                    } else {
                        phoneV = "";
                    }
                    SpUtils.setStringSp(getActivity(), "sp_phoneNumber", phoneV);
                    UserCache.clearUserInfo();
                    // The avatar falls back to the default head resource; the null check covers a
                    // result arriving before initView has run.
                    if (mMine_selectIV != null) {
                        mMine_selectIV.setImageResource(UserCache.getUserHeadRes());
                    }
                    //发送广播 清空主页的所有数据
                    SeBroadcastManage.getInstance(getActivity()).mBroadcastForLoginOut.send();
                    //设置创建群按钮不可用,当做刚登录的时候处理
                    ((SeMainTabActivity) getActivity()).isHasFriendNumber = false;
                    //退出登录,广播处理翻新数据
                    EventBus.getDefault().post(new EbUserLogout());
                }
                break;
        }
    }

    private void checkForIdentify() {
        SeIdentifyActivity.startActivityForResult((BaseActivity) getActivity(), false, "", new IActivityCallback() {

            @Override
            public void callback(int resultCode, Intent data) {

            }

        });
    }

    private void shareApp() {
        // A tap from a logged-out user gets no response; otherwise the invite request runs with
        // isNeedLoading(true).
        if (LoginUtils.isLogin()) {
            String userId = UserCache.getUserInfo().getUserId();
            final ApiRequestForMyInvite network_api = new ApiRequestForMyInvite(getActivity(), userId);
            network_api.isNeedLoading(true);
            network_api.request(new SeRequestCallback() {

                @Override
                public void swSuccess(String successMessage) {//有分享信息,进入分享界面
                    // The invite data read from the request goes to SwInviteWebActivity; on
                    // failure only the failure message is shown as a toast.
                    SeMyInviteBean dataBean = network_api.getDataBean();
                    SwInviteWebActivity.startActivity(getActivity(), dataBean);
                }

                @Override
                public void swFail(String failMessage) {
                    ShowToast.show(failMessage);
                }
            });
        }
    }

    /*描述：检查是否有反馈信数据*/
    private void isFeedbackHasIvest() {
        // The status is copied from the host before the view check, so mFbStatus is current even
        // when the views are not built; the host must be a SeMainTabActivity.
        mFbStatus = ((SeMainTabActivity) getActivity()).fbStatus;
        if (mFeedback_redpoint == null || mFeedback_bag == null) {
            return;
        }
        // Only the exact string "true" shows the red point and bag; null or any other value hides
        // them, the point staying INVISIBLE so it keeps its space while the bag becomes GONE.
        if ("true".equals(mFbStatus)) {
            mFeedback_redpoint.setVisibility(View.VISIBLE);
            mFeedback_bag.setVisibility(View.VISIBLE);
        } else {
            mFeedback_redpoint.setVisibility(View.INVISIBLE);
            mFeedback_bag.setVisibility(View.GONE);
        }
    }

    /**
     * Constant page name, so onPageStart in onResume and onPageEnd in onPause report the same
     * page.
     */
    public String getPageName() {
        return "PageId_My";
    }
}
