/*
 * Shows a list of projects filtered by three drop-down menus (country, ym type, tz type) with a
 * voucher banner above the list. The static startActivity first loads voucher data, then opens the
 * screen with a country id and the voucher lists as intent extras. onCreate builds the views and
 * the banner, loads the filter options, and makes a first list request for that country. Each menu
 * choice writes its id field and requests the list again with all three ids. Network results
 * refill the shared mNavProjects list, which the adapter displays, and switch the empty-state
 * views.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.app.AppUtil;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwVoucherDetailWebActivity;
import cn.ym.melmerex.bean.enums.VoucherStatus;
import cn.ym.melmerex.bean.user.MyVoucherBean;
import cn.ym.melmerex.bean.user.VoucherCenterBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homegroup.SeNavProjectsBean;
import cn.ym.melmerex.request.bean.homegroup.SeProjectSelectsBean;
import cn.ym.melmerex.request.homepage.ApiRequestForNavProjects;
import cn.ym.melmerex.request.homepage.ApiRequestForProjectSelects;
import cn.ym.melmerex.request.voucher.ApiGetVoucherShow;
import cn.ym.melmerex.request.voucher.ApiPullVoucher;
import cn.ym.melmerex.ui.adapter.homepage.countryproject.SeCountryProjectAdapter;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.dalbenix.library.DropDownMenu;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeCountryProjectActivity extends SeBaseActivity implements View.OnClickListener, SeCountryProjectAdapter.MyPorjectClickListener, AdapterView.OnItemClickListener {
    private DropDownMenu mDropDownMenu;
    /**
     * Menu titles; their count (three) sets how many option maps initViewData builds and how many
     * menus the listener handles.
     */
    private String headers[] = {"全部国家", "移民形式", "投资金额"};
    private int types[] = {1, 1,};
    private ImageView mNomessage, mNomessage_reflash, mGoBackView;
    private LinearLayout mLl_nodata;
    private TextView mTv_noData;


    /**
     * Option labels for each menu, with "全部" at slot 0 once loaded; they stay empty until the
     * options request succeeds, so the first menu build shows no choices.
     */
    private String[] countrys = new String[0];
    private String[] ymTypes = new String[0];
    private String[] identifys = new String[0];


    /**
     * Raw option beans behind the labels; label slot n maps to bean n-1, which is how the menu
     * listener turns a picked row into an id.
     */
    private List<SeProjectSelectsBean.GjTypeBean> mCountry = new ArrayList<>();
    private List<SeProjectSelectsBean.YmTypeBean> ymTypeList = new ArrayList<>();
    private List<SeProjectSelectsBean.TzTypeBean> mIdentity = new ArrayList<>();

    private List<SeNavProjectsBean> mNavProjects = new ArrayList<>();
    private SeCountryProjectAdapter mSeCountryProjectAdapter;

    /**
     * Current filter ids sent with every list request; an empty string means no filter for that
     * menu. ymTypeId and identityId stay null until their menu is used.
     */
    private String countryId, ymTypeId, identityId;
    private View mContentView;
    private ListView mReflash_listView;
    /**
     * Voucher banner data read from the intent in initData(); updateHead prefers couponWayList and
     * falls back to myCouponList.
     */
    List<VoucherCenterBean> couponWayList;
    List<MyVoucherBean> myCouponList;

    @Override
    protected void initData() {
        super.initData();
        // These extras are only present when startActivity's voucher request returned a data bean;
        // otherwise both lists stay null and the banner is hidden.
        couponWayList = (List<VoucherCenterBean>) getIntent().getSerializableExtra("couponWayList");
        myCouponList = (List<MyVoucherBean>) getIntent().getSerializableExtra("myCouponList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the intent carries no id; analysisNavProjectBean then preselects no
        // country.
        countryId = getIntent().getStringExtra("countryId");

        setTitle("国家项目");
        // initView must run first: it creates mContentView, mDropDownMenu and the empty-state
        // views that the two requests below use.
        initView();
        initNavProjectsData();
        // The first list request filters only by country; the other two filters are sent as empty
        // strings.
        initData(countryId, "", "");

    }

    private void initView() {
        mGoBackView = getGoBackView();

        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        // The inflated list page is not attached here; DropDownMenu receives it as its content
        // view in setDropDownMenu.
        mContentView = getLayoutInflater().inflate(R.layout.listview_countryproject, null);

        mReflash_listView = (ListView) mContentView.findViewById(R.id.reflash_ListView);
        // The layout holds two list views; only the plain ListView is used, and the pull-refresh
        // one is hidden.
        mReflash_listView.setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.pullreflash_ListView).setVisibility(View.GONE);
        // The adapter keeps the mNavProjects instance, so every later clear/addAll on that list is
        // what the screen shows after notifyDataSetChanged.
        mSeCountryProjectAdapter = new SeCountryProjectAdapter(this, mNavProjects);
        mReflash_listView.setAdapter(mSeCountryProjectAdapter);
        mReflash_listView.setDivider(null);

        mLl_nodata = (LinearLayout) mContentView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContentView.findViewById(R.id.nomessage);
        mNomessage_reflash = (ImageView) mContentView.findViewById(R.id.nomessage_reflash);
        mTv_noData = (TextView) mContentView.findViewById(R.id.tv_noData);
        updateHead();

        mGoBackView.setOnClickListener(this);
        mNomessage.setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);
        mSeCountryProjectAdapter.setOnProjectClickListener(this);
        mReflash_listView.setOnItemClickListener(this);

    }


    /**
     * Draws the banner from the first item of couponWayList, or else of myCouponList, or hides it
     * when both are null or empty. It can be called again after a pull so the banner switches
     * state.
     */
    private void updateHead() {


        if (couponWayList == null || couponWayList.size() == 0) {
            if (myCouponList == null || myCouponList.size() == 0) {
                mContentView.findViewById(R.id.headLayout).setVisibility(View.GONE);

            }

        }
        // Button text, background and listener are reset before the status check, so a listener
        // left from an earlier call is removed. The 未开始, 已领取 and 已结束 states keep these defaults.
        if (couponWayList != null && couponWayList.size() > 0) {
            mContentView.findViewById(R.id.headLayout).setVisibility(View.VISIBLE);
            final VoucherCenterBean bean = couponWayList.get(0);
            ((TextView) mContentView.findViewById(R.id.headTitle)).setText(couponWayList.get(0).getWayName());
            ((TextView) mContentView.findViewById(R.id.headButton)).setText("未知");
            ((TextView) mContentView.findViewById(R.id.headButton)).setBackgroundResource(R.drawable.bg_blue_big);
            ((TextView) mContentView.findViewById(R.id.headButton)).setOnClickListener(null);

            if (VoucherStatus.未开始.getValue().equals(bean.getWayStatus())) {

            } else if (VoucherStatus.立即领取.getValue().equals(bean.getWayStatus())) {

                ((TextView) mContentView.findViewById(R.id.headButton)).setText("立即领取");
                ((TextView) mContentView.findViewById(R.id.headButton)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login comes first; the pull request runs only when the emitted value is
                        // true.
                        RxUser.login(This, true, null)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            // Pulls the voucher for the first coupon way using the
                                            // cached user id.
                                            final ApiPullVoucher apiPullVoucher=new ApiPullVoucher(This, UserCache.getUserID(),bean.getWayId());
                                            apiPullVoucher.isNeedLoading(true);
                                            apiPullVoucher.request(new SeRequestCallback() {
                                                @Override
                                                public void swSuccess(String message) {
                                                    if(apiPullVoucher.getDataBean()!=null){
                                                        ShowToast.show("领取成功");
                                                        // With couponWayList null and the pulled voucher as
                                                        // the only item in myCouponList, the updateHead call
                                                        // below takes the "去查看" branch. For example, after a
                                                        // pull the title becomes that voucher's coupon name.
                                                        couponWayList=null;
                                                        myCouponList=new ArrayList<>();
                                                        myCouponList.add(apiPullVoucher.getDataBean());
                                                        updateHead();
                                                    }
                                                }

                                                @Override
                                                public void swFail(final String message) {
                                                    // After a failed pull the voucher data is fetched
                                                    // again and the banner redrawn. The toast below
                                                    // shows the pull error at once, without waiting for
                                                    // this request.
                                                    ApiGetVoucherShow apiGetVoucherShow=new ApiGetVoucherShow(This, UserCache.getUserID());
                                                    apiGetVoucherShow.request(new SeRequestCallback() {
                                                        @Override
                                                        public void swSuccess(String message) {
                                                            if(apiGetVoucherShow.getDataBean()!=null){
                                                                couponWayList= apiGetVoucherShow.getDataBean().getCouponWayList();
                                                                myCouponList= apiGetVoucherShow.getDataBean().getMyCouponList();
                                                                updateHead();
                                                            }
                                                        }

                                                        @Override
                                                        public void swFail(String message) {

                                                        }
                                                    });
                                                    ShowToast.show(message);

                                                }
                                            });

                                        }
                                    }
                                });


                    }
                });
            } else if (VoucherStatus.已领取.getValue().equals(bean.getWayStatus())) {

            } else if (VoucherStatus.已抢完.getValue().equals(bean.getWayStatus())) {
                ((TextView) mContentView.findViewById(R.id.headButton)).setText("已抢完");
                ((TextView) mContentView.findViewById(R.id.headButton)).setBackgroundResource(R.drawable.bg_gray_big);
            } else if (VoucherStatus.已结束.getValue().equals(bean.getWayStatus())) {

            } else {
                // Unknown statuses only get a log line and keep the default button.
                LogUtils.i("wq 1020 bean.getWayStatus():" + bean.getWayStatus());
            }
        } else if (myCouponList != null && myCouponList.size() > 0) {
            mContentView.findViewById(R.id.headLayout).setVisibility(View.VISIBLE);
            final MyVoucherBean  myVoucherBean= myCouponList.get(0);
            ((TextView) mContentView.findViewById(R.id.headTitle)).setText(myCouponList.get(0).getCouponName());
            ((TextView) mContentView.findViewById(R.id.headButton)).setText("去查看");
            ((TextView) mContentView.findViewById(R.id.headButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page for the first voucher in myCouponList.
                    SwVoucherDetailWebActivity.startActivity(This,myVoucherBean);
                }
            });

        } else {
            mContentView.findViewById(R.id.headLayout).setVisibility(View.GONE);
        }

    }

    //########################################################################################################################
    //                                      网络数据请求
    //########################################################################################################################
    private int position = 0;

    /**
     * 请求导航下的项目数据
     */
    private void initNavProjectsData() {
        // The menu is built right away with the current option arrays and no preset position, so
        // it exists before the options request returns. On success, initDropDownMenu rebuilds it.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(true), mContentView);
        final ApiRequestForProjectSelects apiRequestForProjectSelects = new ApiRequestForProjectSelects(SeCountryProjectActivity.this);
        apiRequestForProjectSelects.isNeedLoading(true);
        apiRequestForProjectSelects.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                SeProjectSelectsBean dataBean = apiRequestForProjectSelects.getDataBean();
                if (dataBean != null) {
                    // A null data bean leaves the options and menu unchanged; a failure only shows
                    // the message.
                    analysisNavProjectBean(dataBean);
                }
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }


    /**
     * 解析导航的项目数据
     *
     * @param bean
     */
    private void analysisNavProjectBean(SeProjectSelectsBean bean) {
        // Each list is handled only when it is not null, so a missing list keeps the labels from
        // an earlier load.
        List<SeProjectSelectsBean.GjTypeBean> gjType = bean.getGjType();
        List<SeProjectSelectsBean.TzTypeBean> tzType = bean.getTzType();
        List<SeProjectSelectsBean.YmTypeBean> ymType = bean.getYmType();
        if (gjType != null) {
            mCountry.clear();
            mCountry.addAll(gjType);
            // One extra slot holds "全部". For example, 3 countries give a 4-slot array, and a
            // countryId that matches the bean at index 1 sets position to 2.
            countrys = new String[mCountry.size() + 1];
            countrys[0] = "全部";
            for (int i = 0; i < mCountry.size(); i++) {
                countrys[i + 1] = mCountry.get(i).getGjTypeName();
                if (countryId != null && !"".equals(countryId) && countryId.equals(mCountry.get(i).getGjTypeId())) {
                    position = i + 1;
                }
            }
        }
        if (tzType != null) {
            mIdentity.clear();
            mIdentity.addAll(tzType);
            identifys = new String[mIdentity.size() + 1];
            identifys[0] = "全部";
            for (int i = 0; i < mIdentity.size(); i++) {
                identifys[i + 1] = mIdentity.get(i).getTzTypeName();
            }
        }
        if (ymType != null) {
            ymTypeList.clear();
            ymTypeList.addAll(ymType);
            ymTypes = new String[ymTypeList.size() + 1];
            ymTypes[0] = "全部";
            for (int i = 0; i < ymTypeList.size(); i++) {
                ymTypes[i + 1] = ymTypeList.get(i).getName();
            }
        }
        // Rebuilds the menus with the new labels and country position, and adds the selection
        // listener.
        initDropDownMenu();
    }

    /**
     * 初始化title点击的view
     */
    private void initDropDownMenu() {
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(false), mContentView);
        // Each call adds another listener. The retry click runs initNavProjectsData again, which
        // calls this method again on success.
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int menuPosition, int viewPosition, String text) {
                if (menuPosition == 0) {
                    // viewPosition 0 is "全部" and clears the filter; row n uses bean n-1. The check
                    // size >= viewPosition keeps n-1 inside the list. For example, with 3
                    // countries, row 3 reads index 2 and row 4 is ignored.
                    if (mCountry.size() >= viewPosition) {
                        if (viewPosition == 0) {
                            countryId = "";
                        } else {
                            countryId = mCountry.get(viewPosition - 1).getGjTypeId();
                        }
                        // The other two ids go out as they are, so a filter chosen earlier stays
                        // in force.
                        initData(countryId, ymTypeId, identityId);
                    }
                } else if (menuPosition == 1) {
                    if (ymTypeList.size() >= viewPosition) {
                        if (viewPosition == 0) {
                            ymTypeId = "";
                        } else {
                            ymTypeId = ymTypeList.get(viewPosition - 1).getCode();
                        }
                        initData(countryId, ymTypeId, identityId);
                    }
                } else {
                    if (mIdentity.size() >= viewPosition) {
                        if (viewPosition == 0) {
                            identityId = "";
                        } else {
                            identityId = mIdentity.get(viewPosition - 1).getTzTypeId();
                        }
                        initData(countryId, ymTypeId, identityId);
                    }
                }
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData(final String country, final String ymType, final String identity) {

        // When offline, no request is made. The empty view shows the retry icon, whose click in
        // onClick reloads the options and the list.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);
            mNomessage_reflash.setVisibility(View.VISIBLE);
            mTv_noData.setText(R.string.netWorkError);
            return;
        }
        final ApiRequestForNavProjects apiRequestForNavProjects = new ApiRequestForNavProjects(SeCountryProjectActivity.this, country, ymType, identity);
        apiRequestForNavProjects.isNeedLoading(true);
        apiRequestForNavProjects.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                // Clearing and notifying before parsing removes the old rows even when the new
                // result is null or empty.
                mNavProjects.clear();
                updateUI();
                List<SeNavProjectsBean> dataBean = apiRequestForNavProjects.getDataBean();
                analysisDataBean(dataBean);
            }

            @Override
            public void swFail(String message) {
                // On failure the list is not cleared, so the rows from an earlier request stay
                // visible behind the empty-state view.
                ShowToast.show(message);
                mNomessage_reflash.setVisibility(View.GONE);
                mNomessage.setVisibility(View.VISIBLE);
                mLl_nodata.setVisibility(View.VISIBLE);
                mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
                mTv_noData.setText("暂时没有您想要的项目");
                updateUI();
            }
        });
    }

    /**
     * 解析列表的数据
     *
     * @param lists
     */
    synchronized private void analysisDataBean(List<SeNavProjectsBean> lists) {
        // A null list and an empty list both show the same "no project" state with the gray icon
        // and no retry icon.
        if (lists == null) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
            mTv_noData.setText("暂时没有您想要的项目");
        } else if (lists.size() == 0) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.GONE);
            mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
            mTv_noData.setText("暂时没有您想要的项目");
        } else {
            // Appends to the list cleared in swSuccess, so the adapter ends up with exactly this
            // result.
            mNavProjects.addAll(lists);
            mLl_nodata.setVisibility(View.GONE);
            updateUI();
        }
    }

    //########################################################################################################################
    //                                      公共区域
    //########################################################################################################################
    private void updateUI() {
        // The adapter is only notified on the main thread; a call from another thread changes
        // nothing on screen.
        if (AppUtil.isInMainThread()) {
            try {
                mSeCountryProjectAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据当前位数动态设置指示标志的位置
     *
     * @param isNorData 是否空数据界面
     */
    private List<HashMap<String, Object>> initViewData(boolean isNorData) {
        // Builds one map per header with type_key 1 and the option array under type_value. Only
        // the country menu gets type_position, and only when isNorData is false.
        List<HashMap<String, Object>> list = new ArrayList<>();

        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type_key", 1);

            switch (i) {
                case 0:
                    hashMap.put("type_value", countrys);
                    if (!isNorData) {
                        hashMap.put("type_position", position);
                    }
                    break;
                case 1:
                    hashMap.put("type_value", ymTypes);
                    break;
                case 2:
                    hashMap.put("type_value", identifys);
                    break;
                default:
                    // Unreachable while headers has three entries.
                    hashMap.put("type_value", countrys);
                    break;

            }
            list.add(hashMap);
        }

        return list;
    }

    //########################################################################################################################
    //                                      点击事件处理区域
    //########################################################################################################################
    @Override
    public void onClick(View v) {
        // Only the back view and the retry icon act here; mNomessage is registered in initView but
        // has no case.
        switch (v.getId()) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                //无网络状态下的加载
                initNavProjectsData();
                // Retry reloads the filter options and the list with the current filter ids.
                initData(countryId, ymTypeId, identityId);
                break;
        }
    }


    @Override
    public void onProjectItemClick(int position, boolean isDetail, String countryId, String ymType) {
        // Checks that position indexes an existing row, so the get below stays in range.
        if (mNavProjects.size() - 1 >= position) {
            SeNavProjectsBean seNavProjectsBean = mNavProjects.get(position);
            String projectTitle = seNavProjectsBean.getProjectTitle();
            int childProjects = seNavProjectsBean.getChildProjects();
            String projectUrl = seNavProjectsBean.getProjectUrl();
            String projectId = seNavProjectsBean.getProjectId();
            String projectContent = seNavProjectsBean.getProjectContent();
            String projectShareUrl = seNavProjectsBean.getProjectShareUrl();
            if (isDetail) {
                YouMentUtil.statisticsEvent(this, "EventId_PolicyDetails");
                //项目详情
                if (!"".equals(projectUrl)) {
                    CommonModle.goSwWebPage(This,seNavProjectsBean);
                } else {
                    ShowToast.show("详情连接为空");
                }
            } else {
                YouMentUtil.statisticsEvent(this, "EventId_UnderstandProject");
                //了解项目
                if (childProjects != 0 && !"".equals(projectId)) {
                    Intent intent = new Intent(SeCountryProjectActivity.this, SeCouChildProActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("projectName", projectTitle);
                    startActivity(intent);
                }
            }
        }


    }

    /**
     * Returns the fixed page id string for this screen.
     */
    @Override
    public String getPageName() {
        return "PageId_NationalProject";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the row itself opens the web page with no URL check, unlike the detail button
        // in onProjectItemClick.
        if (mNavProjects.size() - 1 >= position) {
            SeNavProjectsBean seNavProjectsBean = mNavProjects.get(position);
            CommonModle.goSwWebPage(This,seNavProjectsBean);
        }
    }




    /**
     * Voucher data is requested first, and the screen opens only when that request succeeds. A
     * failure shows a toast and nothing opens.
     */
    public static void startActivity(final BaseActivity baseActivity,final String countryId){
        final ApiGetVoucherShow apiGetVoucherShow=new ApiGetVoucherShow(baseActivity, UserCache.getUserID());
        apiGetVoucherShow.isNeedLoading(true);
        apiGetVoucherShow.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                Intent intent=new Intent();
                intent.putExtra("countryId",countryId);
                if(apiGetVoucherShow.getDataBean()!=null){
                    // The lists are cast to Serializable so they fit into the intent; initData()
                    // reads them back under the same keys.
                    intent.putExtra("couponWayList", (Serializable) apiGetVoucherShow.getDataBean().getCouponWayList());
                    intent.putExtra("myCouponList", (Serializable) apiGetVoucherShow.getDataBean().getMyCouponList());
                }
                baseActivity.startActivity(SeCountryProjectActivity.class,intent);
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_countryproject;

    }
}
