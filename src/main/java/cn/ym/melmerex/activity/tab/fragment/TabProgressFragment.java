/*
 * Builds the "progress" tab as one mixed list whose rows depend on the signed-in user's role, read
 * from UserCache. onRefresh and onLoadMore both go through getData, which adds a header bean and
 * then fills the list from a project-progress request or, when there are no own projects, from
 * paged success cases loaded by getSuccessCase. Each bean's progress type picks its row layout,
 * and the static onClickItem binds the clicks for each row type. Login, logout and real-name
 * EventBus events restart the refresh, and setNoRead can run before the view exists because the
 * count is kept in a field.
 */
package cn.ym.melmerex.activity.tab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.wq.baseActivity.view.NoReadView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.activity.user.preseter.SwRealnameActivity;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.bean.enums.ProjectTypeFromOA;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.ym.melmerex.bean.eventbus.EbUserLogoinSuccess;
import cn.ym.melmerex.bean.eventbus.EbUserLogout;
import cn.ym.melmerex.bean.eventbus.EbUserShimingSuccess;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.bean.progress.BaseProgress;
import cn.ym.melmerex.bean.progress.ProgressConsultantProjectBean;
import cn.ym.melmerex.bean.progress.ProgressEvaluateBean;
import cn.ym.melmerex.bean.progress.ProgressHeadGuwenBean;
import cn.ym.melmerex.bean.progress.ProgressHeadQianyueBean;
import cn.ym.melmerex.bean.progress.ProgressHeadShimingBean;
import cn.ym.melmerex.bean.progress.ProgressHeadYoukeBean;
import cn.ym.melmerex.bean.progress.ProgressHeadZhuceBean;
import cn.ym.melmerex.bean.progress.ProgressUserProjectBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.bean.user.UserInfoBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.ApiRuestForCaseMoreList;
import cn.ym.melmerex.request.progress.ApiConsultantProjectProgress;
import cn.ym.melmerex.request.progress.ApiUserProjectProgress;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.view.FlowWindowUtil;

import com.andview.refreshview.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

public class TabProgressFragment extends TabFragment<TabProgressFragmentViewDelegate, BaseProgress> {

    /**
     * Floating-window view built over the recycler in onViewCreated and added to the delegate's
     * extended content layout.
     */
    View flowView;
    /**
     * Last unread count passed to setNoRead; it is kept so onViewCreated can apply a count that
     * arrived before the view existed.
     */
    private int noRead;

    /**
     * Stores the count at any time but pushes it to the NoReadView only once the view is created;
     * before that, onViewCreated applies the stored value.
     */
    public void setNoRead(int noRead){
        this.noRead = noRead;
        if (isViewCreated()){
            ((NoReadView) getViewDelegate().get(R.id.title_right_noread)).setNoRead(noRead);
        }
    }

    /**
     * Does nothing before the view exists, so a call made that early is lost, unlike setNoRead.
     * onViewCreated always ends by hiding the badge.
     */
    public void setShowNoRead(boolean isShow){
        if(!isViewCreated()){
            return;
        }
        if(isShow){
            ((NoReadView) getViewDelegate().get(R.id.title_right_noread)).setVisibility(View.VISIBLE);
        }else {
            ((NoReadView) getViewDelegate().get(R.id.title_right_noread)).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The delegate is used from here on, so the super call must come first.
        super.onViewCreated(view, savedInstanceState);
        getViewDelegate().setShowStatus(true);
        getViewDelegate().setShowToolbar(true);
        getViewDelegate().setTabProgressFragment(this);
        ((NoReadView) getViewDelegate().get(R.id.title_right_noread)).setNoRead(noRead);
        setShowNoRead(false);
        //设置悬浮框
        flowView = FlowWindowUtil.getFlowWindowView(getBaseActivity(),getViewDelegate().getRecycler());
        getViewDelegate().getBaseExtendContentLayout().addView(flowView);
        // Starts the first load through onRefresh, which calls getData(true) so the role header is
        // added.
        startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // The right toolbar button records the statistics event first and then calls
        // PhoneUtil.callService.
        getViewDelegate().setOnToolbarRightButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                YouMentUtil.statisticsEvent(getActivity(),"EventId_LatestConsultation");
                PhoneUtil.callService(getBaseActivity());
            }
        });
    }

    @Override
    public String getRefreshButton() {
        return super.getRefreshButton();
    }

    @Override
    protected Class<TabProgressFragmentViewDelegate> getDelegateClass() {
        return TabProgressFragmentViewDelegate.class;
    }

    /**
     * A pull-to-refresh passes true to getData, which adds the role header and, for project users,
     * the authorized-project list.
     */
    @Override
    public void onRefresh(boolean isRefresh) {
        getData(true);
    }

    /**
     * Load-more passes false, so getData skips the headers. Load-more is only enabled once
     * getSuccessCase has run, because getData turns it off at the start of every call.
     */
    @Override
    public void onLoadMore(boolean isLoadMore) {
        getData(false);
    }

    @Override
    public boolean isNeedRefreshButton() {
        return true;
    }

    @Override
    public boolean isNeedEventbusNotify() {
        return true;
    }

    /**
     * The view type comes from the bean's own progress type, not from its position, so the type
     * tags set in getData and the ViewTypeEnum values matched in onClickItem must line up.
     */
    @Override
    public int getAdapterItemType(int position) {
        return getAdapter().getItem(position).getProgressType().getValue();
    }

    /**
     * Picks one of three paths from UserCache: guest, project user (注册用户, 实名用户, 签约用户) or
     * consultant (顾问角色). isRefresh controls whether header beans are added and whether the
     * success-case page restarts.
     */
    private void getData(final boolean isRefresh){
        //先不管需要不需要上滑，默认不需要
        setNeedLoadMore(false);

        //游客
        if (!UserCache.isLogin()){
            // Guests only get the ProgressHeadYoukeBean header on refresh. After that they always
            // see success cases, which also turns load-more back on.
            if (isRefresh){
                setDataSingleData(new ProgressHeadYoukeBean(), isRefresh);
            }

            getSuccessCase(isRefresh);
            return;
        }

        // Only reached when UserCache.isLogin() is true. The role comes from getRolenum and is
        // compared by value against RolenumEnmus.
        final UserInfoBean userInfoBean = UserCache.getUserInfo();
        String userId = userInfoBean.getUserId();

        //用户（注册、实名、签约）
        if (RolenumEnmus.注册用户.getValue().equals(userInfoBean.getRolenum())
                || RolenumEnmus.实名用户.getValue().equals(userInfoBean.getRolenum())
                || RolenumEnmus.签约用户.getValue().equals(userInfoBean.getRolenum())){
            // The request object is final so the callback can read its parsed data bean and its
            // network-error flag.
            final ApiUserProjectProgress apiUserProjectProgress = new ApiUserProjectProgress(getActivity(), userId);
            apiUserProjectProgress.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String json) {
                    // A null data bean is passed to setApiData with true; every other result below
                    // passes false.
                    if (apiUserProjectProgress.getDataBean() != null){
                        //签证项目
                        for (ProjectBeanFromOA projectBeanFromOA: apiUserProjectProgress.getDataBean().getProjects()){
                            // Own projects are tagged with their type before being added to the
                            // list, so the adapter picks the matching row type and onClickItem's
                            // branch.
                            projectBeanFromOA.setProjectTypeFromOA(ProjectTypeFromOA.签证项目);
                        }
                        List<BaseProgress> beanList = new ArrayList<>();
                        beanList.addAll(apiUserProjectProgress.getDataBean().getProjects());

                        //投资项目
                        for (ProjectBeanFromOA projectBeanFromOA: apiUserProjectProgress.getDataBean().getInvestProjects()){
                            projectBeanFromOA.setProjectTypeFromOA(ProjectTypeFromOA.投资项目);
                        }

                        List<BaseProgress> investProjectBeanList = new ArrayList<>();
                        investProjectBeanList.addAll(apiUserProjectProgress.getDataBean().getInvestProjects());


                        //授权项目
                        List<BaseProgress> areadlyAllAuthProjectList = new ArrayList<>();
                        // Authorized projects are optional. A null list, a null entry or a null
                        // getAuthInfo is skipped, and each remaining project takes the owner's
                        // getAuthName as its user name.
                        if (apiUserProjectProgress.getDataBean().getAuthProjects() != null){
                            for (ProgressUserProjectBean.AuthProjects authProjects: apiUserProjectProgress.getDataBean().getAuthProjects()){
                                if (authProjects != null && authProjects.getAuthInfo() != null){
                                    for (ProjectBeanFromOA projectBeanFromOA: authProjects.getAuthInfo()){
                                        projectBeanFromOA.setUserName(authProjects.getAuthName());
                                        // Projects are tagged by their getConType. A conType
                                        // matching neither 签证项目 nor 投资项目 is still added to the
                                        // list but gets no authorized-project tag here.
                                        if (TextUtils.equals(projectBeanFromOA.getConType(), ProjectTypeFromOA.签证项目.getValue())){
                                            projectBeanFromOA.setProjectTypeFromOA(ProjectTypeFromOA.授权项目_签证);
                                        } else if (TextUtils.equals(projectBeanFromOA.getConType(), ProjectTypeFromOA.投资项目.getValue())){
                                            projectBeanFromOA.setProjectTypeFromOA(ProjectTypeFromOA.授权项目_投资);
                                        }
                                    }
                                    areadlyAllAuthProjectList.addAll(authProjects.getAuthInfo());
                                }
                            }
                        }

                        //添加头部
                        if (isRefresh){

                            // The role decides the header, and a 签约用户 with no own projects gets
                            // the ProgressHeadShimingBean header. For example, zero visa projects,
                            // zero investment projects and two authorized ones give that header,
                            // then the two authorized rows, then success cases.
                            if (RolenumEnmus.注册用户.getValue().equals(userInfoBean.getRolenum())){
                                setDataSingleData(new ProgressHeadZhuceBean(), isRefresh);
                            } else if(RolenumEnmus.实名用户.getValue().equals(userInfoBean.getRolenum())){
                                setDataSingleData(new ProgressHeadShimingBean(), isRefresh);
                            } else if (RolenumEnmus.签约用户.getValue().equals(userInfoBean.getRolenum())){

                                if (beanList.size() == 0 && investProjectBeanList.size() == 0){
                                    setDataSingleData(new ProgressHeadShimingBean(), isRefresh);
                                }else {
                                    setDataSingleData(new ProgressHeadQianyueBean(), isRefresh);
                                }

                            }

                        }

                        // With no own projects, the list continues with success cases, and
                        // authorized projects are only added on refresh so a load-more does not
                        // append them again. Otherwise visa, investment and authorized projects
                        // are appended in that order and the refresh ends with load-more still
                        // off.
                        if (beanList.size() == 0 && investProjectBeanList.size() == 0){
                            if (isRefresh){
                                setApiData(areadlyAllAuthProjectList, false);
                            }
                            //获取案例
                            getSuccessCase(isRefresh);
                        }else {
                            setApiData(beanList, false);
                            setApiData(investProjectBeanList, false);
                            setApiData(areadlyAllAuthProjectList, false);
                            stopRefresh();
                        }



                    } else {
                        setApiData(null, true);
                    }
                }

                @Override
                public void swFail(String msg) {
                    // Failures report the message, the refresh flag and whether the request failed
                    // at the network level.
                    setApiError(msg, isRefresh, apiUserProjectProgress.isNetworkError());
                }
            });
            return;
        }

        //顾问
        if (RolenumEnmus.顾问角色.getValue().equals(userInfoBean.getRolenum())){
            // Consultant path: the response is a list of per-client entries, each holding that
            // client's projects.
            final ApiConsultantProjectProgress apiConsultantProjectProgress = new ApiConsultantProjectProgress(getActivity(), userId);
            apiConsultantProjectProgress.request(new SeRequestCallback() {
                @Override
                public void swSuccess(String json) {
                    // The consultant header is added on refresh before the response is checked, so
                    // it appears even when the data is null.
                    if (isRefresh){
                        setDataSingleData(new ProgressHeadGuwenBean(), isRefresh);
                    }

                    List<ProgressConsultantProjectBean> consultantProjectBeanList = apiConsultantProjectProgress.getDataBean();
                    List<BaseProgress> beanList = new ArrayList<>();
                    if (consultantProjectBeanList != null){
                        // Flattens all clients' projects into one list, tagging each non-null
                        // project 顾问项目 and copying the client's name and head picture onto it. A
                        // client with null getProjectInfo is skipped.
                        for (ProgressConsultantProjectBean baseProgress: consultantProjectBeanList){
                            if (baseProgress != null && baseProgress.getProjectInfo() != null){
                                for (ProjectBeanFromOA projectBeanFromOA: baseProgress.getProjectInfo()){
                                    if (projectBeanFromOA != null){
                                        projectBeanFromOA.setProjectTypeFromOA(ProjectTypeFromOA.顾问项目);
                                        projectBeanFromOA.setUserName(baseProgress.getUserName());
                                        projectBeanFromOA.setHeadPic(baseProgress.getHeadPic());
                                    }
                                }
                                // Null projects inside getProjectInfo are added to the list
                                // untagged, because addAll copies the whole list.
                                beanList.addAll(baseProgress.getProjectInfo());
                            }
                        }
                        setApiData(beanList, false);
                    } else {
                        setApiData(null, false);
                    }

                    // stopRefresh runs after the data or the null result is applied, whether or
                    // not this call was a refresh.
                    stopRefresh();

                }

                @Override
                public void swFail(String msg) {
                    setApiError(msg, isRefresh, apiConsultantProjectProgress.isNetworkError());
                }
            });

            return;
        }
    }

    /**
     * Appends one page of success cases. It turns load-more on so the next scroll calls
     * getData(false) and then comes back here for the following page.
     */
    private void getSuccessCase(boolean isRefresh){
        //需要上滑
        setNeedLoadMore(true);

        //判断是否已存在评估头部，如果不存在则添加
        boolean isExistCaseHeadViewHolder = false;
        // Scans the current adapter list so the ProgressEvaluateBean header is added only once,
        // however many pages are loaded.
        for (BaseProgress baseProgress : getAdapter().getDataList()){
            if (baseProgress instanceof ProgressEvaluateBean){
                isExistCaseHeadViewHolder = true;
                break;
            }
        }
        if (!isExistCaseHeadViewHolder){
            setDataSingleData(new ProgressEvaluateBean(), false);
        }

        // page and pageSize are inherited paging state and are sent as strings. The first argument
        // is an empty string.
        final ApiRuestForCaseMoreList apiRuestForCaseMoreList = new ApiRuestForCaseMoreList(getActivity(), "", page + "", pageSize + "");
        apiRuestForCaseMoreList.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String json) {
                if (apiRuestForCaseMoreList.getDataBean() != null){
                    List<BaseProgress> beanList = new ArrayList<>();
                    // getCaseList is copied without a null check, unlike getDataBean itself.
                    beanList.addAll(apiRuestForCaseMoreList.getDataBean().getCaseList());
                    setApiData(beanList, false);

                } else {
                    setApiData(null, false);
                }

                // Only a refresh calls stopRefresh here, while a load-more just appends its page.
                if (isRefresh){
                    stopRefresh();
                }

            }

            @Override
            public void swFail(String msg) {
                setApiError(msg, isRefresh, apiRuestForCaseMoreList.isNetworkError());
            }
        });
    }

    @Override
    public void onViewHolderListener(int viewType, BaseViewHolder holder, BaseProgress bean, int position) {
        // Passes the holder's own getItemViewType instead of the viewType argument, then reuses
        // the static click binder.
        onClickItem((BaseActivity) getActivity(), holder.getItemViewType(), holder, bean);
    }

    /**
     * Static so it takes the activity and holder as arguments and touches no fragment state. Each
     * bind sets a new item listener that replaces the previous one, because setOnClickListener
     * keeps only one listener.
     */
    public static void onClickItem(final BaseActivity baseActivity, final int viewType, final BaseViewHolder holder, final BaseProgress baseProgress){
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guest header starts the login flow. The empty Consumer only subscribes, so
                // any follow-up comes from the login events handled below.
                if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_游客.getValue()){
                    RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                        }
                    });
                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_注册用户.getValue()){
                    // The 注册用户 and 实名用户 headers both run RxUser.checkUserSetting with false and
                    // ignore its result.
                    RxUser.checkUserSetting(baseActivity, false).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                        }
                    });
                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_实名用户.getValue()){
                    RxUser.checkUserSetting(baseActivity, false).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {

                        }
                    });
                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_签约用户.getValue()){

                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_顾问.getValue()){

                } else if(viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.移民评估.getValue()){
                    // Opens SeSpecialAndEvalWeb with the H5Config.移民评估 page. isFromOrder is sent
                    // as the string "false", not a boolean.
                    Intent intent=new Intent(baseActivity, SeSpecialAndEvalWeb.class);
                    intent.putExtra("isFromOrder","false");
                    intent.putExtra("url", H5Config.移民评估);
                    intent.putExtra("title", "移民评估");
                    baseActivity.startActivity(intent);
                }else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.成功案例.getValue()){
                    // The cast relies on the 成功案例 view type only being used by SuccessCaseBean
                    // rows. The detail page opens only after RxCollect reports whether the case is
                    // collected, and that flag is passed on.
                    final SuccessCaseBean bean = (SuccessCaseBean)baseProgress;

                    RxCollect.checkIsCollect(baseActivity, CollectType.案例, bean.getCaseId(), true).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isCollect) throws Exception {
                            SwCaseDetailWebActivity.startActivity(baseActivity, bean,isCollect);
                        }
                    });




                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.签证项目.getValue()
                        || viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.授权项目_签证.getValue()){

                    // Visa projects and authorized visa projects open the same progress screen,
                    // keyed only by conId.
                    ProjectBeanFromOA projectBeanFromOA = (ProjectBeanFromOA)baseProgress;
                    Intent intent = new Intent(baseActivity, SeVisaProgressActivity.class);
                    intent.putExtra("conId", projectBeanFromOA.getConId());
                    baseActivity.startActivity(intent);

                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.投资项目.getValue()
                        || viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.授权项目_投资.getValue() ){//投资项目

                    // Own and authorized investment projects both open SwInvestProjectActivity
                    // with the conId.
                    ProjectBeanFromOA projectBeanFromOA = (ProjectBeanFromOA)baseProgress;
                    SwInvestProjectActivity.startActivity(baseActivity, projectBeanFromOA.getConId());
                } else if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.顾问项目.getValue() ){//顾问项目

                    ProjectBeanFromOA projectBeanFromOA = (ProjectBeanFromOA)baseProgress;
                    // Consultant projects keep one row type, so the target screen is chosen here
                    // from conType. Any other conType opens nothing.
                    if (TextUtils.equals(projectBeanFromOA.getConType(), ProjectTypeFromOA.签证项目.getValue())){//顾问-签证
                        Intent intent = new Intent(baseActivity, SeVisaProgressActivity.class);
                        intent.putExtra("conId", projectBeanFromOA.getConId());
                        baseActivity.startActivity(intent);
                    } else if (TextUtils.equals(projectBeanFromOA.getConType(), ProjectTypeFromOA.投资项目.getValue())){//顾问-投资
                        SwInvestProjectActivity.startActivity(baseActivity, projectBeanFromOA.getConId());
                    }

                }
            }
        });

        //如果是注册用户，点击立即实名按钮
        if (viewType == TabProgressFragmentViewDelegate.ViewTypeEnum.头部_注册用户.getValue()){
            // The 头部_注册用户 view type has its own holder class, so the cast gives access to
            // realNameLayout, whose button opens real-name verification.
            TabProgressFragmentViewDelegate.ViewHolderZhuce viewHolderZhuce = (TabProgressFragmentViewDelegate.ViewHolderZhuce)holder;
            viewHolderZhuce.realNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwRealnameActivity.startActivityForResult(baseActivity, null);
                }
            });
        }

    }

    @Override
    public String getTitle() {
        return "申请进度";
    }

    @Override
    public int getEmptyImgRes() {
        return R.mipmap.icon_activity_gray;
    }

    @Override
    public String getEmptyContent() {
        return "暂无数据";
    }



    /**
     * Login triggers a full reload on the main thread because getData picks its path from the new
     * role. Before the view exists nothing happens, and onViewCreated will load anyway.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EbUserLogoinSuccess ebUserLogoinSuccess) {
        if (ebUserLogoinSuccess == null){
            return;
        }

        LogUtils.i("wq 0221 登录成功");

        if (isViewCreated()){
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EbUserLogout ebUserLogout) {
        if (ebUserLogout == null){
            return;
        }

        LogUtils.i("wq 0221 退出成功");

        if (isViewCreated()){
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(EbUserShimingSuccess ebMessagePageType){
        if (ebMessagePageType== null){
            return;
        }

        LogUtils.i("wq 0221 实名成功");

        if (isViewCreated()){
            startRefresh();
        }
    }

}
