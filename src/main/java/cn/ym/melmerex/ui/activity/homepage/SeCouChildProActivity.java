/*
 * Shows the child projects of one parent project as a list. onCreate reads the parent's name and
 * id from the launching Intent and sets the title, then initSetData either shows a network-error
 * panel or requests the children through ApiRequestForChildProjects. The request callback appends
 * the results to mCountryChildProList and binds an adapter, or shows a "no projects" panel when
 * there is no data or the request fails. Tapping a row opens a screen chosen by the item's project
 * type, and the refresh icon reruns initSetData.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.device.NetworkUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.web.preseter.SwOverseasHouseDetailWebActivity;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;
import cn.ym.melmerex.request.homepage.ApiRequestForChildProjects;
import cn.ym.melmerex.request.homepage.overseas.enums.ProjectTypeFromApp;
import cn.ym.melmerex.ui.adapter.homepage.countryproject.SeChildProjectAdapter;
import cn.ym.melmerex.utils.show.ShowToast;

import java.util.ArrayList;
import java.util.List;

import melmerex.request.interfaces.SeRequestCallback;

public class SeCouChildProActivity extends SeBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView mChild_project_listView;
    private String mProjectName;
    private String mProjectId;
    private ImageView mGoBackView;
    /**
     * Shared by the request callback and onItemClick: the adapter shows this list, and onItemClick
     * indexes into it by row position.
     */
    private List<SeCounChildProBean> mCountryChildProList = new ArrayList<>();
    private LinearLayout mLl_nodata;
    private ImageView mNomessage_reflash;
    private ImageView mNomessage;
    private TextView mTv_noData;

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_couchildpro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mProjectName = intent.getStringExtra("projectName");
        mProjectId = intent.getStringExtra("projectId");

        //初始化标题
        setTitle(mProjectName);

        mGoBackView = getGoBackView();
        // measure(0, 0) passes unspecified size specs, which gives the back button its natural
        // width before layout has run. The title width is then set to twice that width, so a 48px
        // button gives a 96px title width.
        mGoBackView.measure(0, 0);
        int measuredWidth = mGoBackView.getMeasuredWidth();
        setTitleTextWidth(measuredWidth * 2);

        // This order matters: initView sets a listener on mGoBackView, so mGoBackView must be
        // assigned first. initSetData uses the panel views that initView looks up, so it must run
        // after initView.
        initView();
        initSetData();
    }

    private void initView() {
        // The views are looked up inside mContainerView, the base class's container, which holds
        // the layout returned by getSeLayoutId.
        mChild_project_listView = (ListView) mContainerView.findViewById(R.id.child_project_listView);
        mChild_project_listView.setDivider(null);
        mLl_nodata = (LinearLayout) mContainerView.findViewById(R.id.ll_nodata);
        mNomessage = (ImageView) mContainerView.findViewById(R.id.nomessage);
        mNomessage_reflash = (ImageView) mContainerView.findViewById(R.id.nomessage_reflash);
        mTv_noData = (TextView) mContainerView.findViewById(R.id.tv_noData);
        mGoBackView.setOnClickListener(this);
        mNomessage_reflash.setOnClickListener(this);
        mChild_project_listView.setOnItemClickListener(this);
    }

    /**
     * 绑定控件的数据
     */
    public void initSetData() {

        // When offline, no request is sent. The panel shows the error text and the refresh icon
        // instead of the placeholder image, so the user can retry.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            mLl_nodata.setVisibility(View.VISIBLE);
            mNomessage_reflash.setVisibility(View.VISIBLE);
            mNomessage.setVisibility(View.GONE);
            mTv_noData.setText(R.string.netWorkError);
        } else {
            ApiRequestForChildProjects apiRequestForChildProjects = new ApiRequestForChildProjects(this,
                    mProjectId);
            apiRequestForChildProjects.isNeedLoading(true);
            apiRequestForChildProjects.request(new SeRequestCallback() {

                // The adapter field lives on the callback object, so each call to initSetData
                // creates a new callback with its own adapter.
                private SeChildProjectAdapter mSeChildProjectAdapter;

                @Override
                public void swSuccess(String result) {
                    // The list comes from the request object's getDataBean(), not from the result
                    // string, through an unchecked cast.
                    List<SeCounChildProBean> countryProBeanList = (List<SeCounChildProBean>)
                            apiRequestForChildProjects
                                    .getDataBean();
                    if (countryProBeanList != null) {
                        mCountryChildProList.addAll(countryProBeanList);
                        // The size check runs after addAll, so the "no projects" panel appears
                        // only when the list is still empty after merging.
                        if (mCountryChildProList.size() == 0) {
                            mLl_nodata.setVisibility(View.VISIBLE);
                            // The refresh icon is hidden here: the server answered, so retrying is
                            // not offered.
                            mNomessage_reflash.setVisibility(View.GONE);
                            mNomessage.setVisibility(View.VISIBLE);
                            mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
                            mTv_noData.setText("暂时没有您想要的项目");
                        } else {
                            mLl_nodata.setVisibility(View.GONE);
                            mSeChildProjectAdapter = new SeChildProjectAdapter(SeCouChildProActivity.this,
                                    mCountryChildProList);
                            mChild_project_listView.setAdapter(mSeChildProjectAdapter);
                        }
                    } else {
                        // A null data bean is handled the same way as an empty list.
                        mLl_nodata.setVisibility(View.VISIBLE);
                        mNomessage_reflash.setVisibility(View.GONE);
                        mNomessage.setVisibility(View.VISIBLE);
                        mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
                        mTv_noData.setText("暂时没有您想要的项目");
                    }


                }

                @Override
                public void swFail(String failMsg) {
                    // On failure the server's message is shown as a toast, then the same "no
                    // projects" panel appears, again without the refresh icon.
                    ShowToast.show(failMsg);
                    mLl_nodata.setVisibility(View.VISIBLE);
                    mNomessage_reflash.setVisibility(View.GONE);
                    mNomessage.setVisibility(View.VISIBLE);
                    mNomessage.setImageResource(R.mipmap.icon_noproject_gray);
                    mTv_noData.setText("暂时没有您想要的项目");
                }
            });
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This bounds guard ignores taps whose position is past the end of the list. With 3 items,
        // only positions 0 to 2 are handled.
        if (mCountryChildProList.size() - 1 >= position) {
            SeCounChildProBean seCounChildProBean = mCountryChildProList.get(position);
            String projectId = seCounChildProBean.getProjectId();
            String resourceName = seCounChildProBean.getProjectTitle();
            String resourcePath = seCounChildProBean.getProjectUrl();
            String url = seCounChildProBean.getProjectContent();
            // Sub-project and country-project items both pass the whole bean to goSwWebPage. Only
            // the house branch uses the id, title, URL and content read above. Any other type
            // shows a toast.
            if (TextUtils.equals(seCounChildProBean.getProjectType(), ProjectTypeFromApp.子项目.getValue())) {
                CommonModle.goSwWebPage(This, seCounChildProBean);
            } else if (TextUtils.equals(seCounChildProBean.getProjectType(), ProjectTypeFromApp.国家项目.getValue())) {
                CommonModle.goSwWebPage(This, seCounChildProBean);
            } else if (TextUtils.equals(seCounChildProBean.getProjectType(), ProjectTypeFromApp.房产.getValue())) {
                // 国外房产
                SwOverseasHouseDetailWebActivity.startActivity(this, resourcePath, resourceName, url, projectId);
            } else {
                ShowToast.show("未知的项目类型");
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Matches the back button, whose listener initView sets.
            case R.id.iv_goback:
                finish();
                break;
            case R.id.nomessage_reflash:
                // Reruns the network check and, if a connection is available, sends the request
                // again.
                initSetData();
                break;

        }
    }
}
