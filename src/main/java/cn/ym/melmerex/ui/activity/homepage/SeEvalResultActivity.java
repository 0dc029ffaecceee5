/*
 * Shows the result of an evaluation passed in through the starting Intent: a header with the
 * result text and a contact link, followed by a list of recommended projects. onCreate reads the
 * SeEvalBean, then initView builds the header, copies each project into the bean type
 * SeStoreProAdapter displays, and wires the clicks. Tapping the contact link dials the
 * evaluation's own number. The top-right icon dials through PhoneUtil.callService, and tapping a
 * project row opens it through CommonModle.goSwWebPage.
 */
package cn.ym.melmerex.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.ui.SeBaseActivity;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.specialandeval.SeEvalBean;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.ui.activity.web.homepage.SeHomePageWebAct;
import cn.ym.melmerex.ui.adapter.storeup.SeStoreProAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：评估结果页面
 */

public class SeEvalResultActivity extends SeBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Number taken from the evaluation; the contact link dials it unless it is the empty string.
     */
    private String mPhoneNo;
    /**
     * 项目列表
     */
    private List<SeStoreUpProjectBean> mStoreProjectList = new ArrayList<>();
    private SeEvalBean mEvalBean;
    private TextView mContact_text;
    private LinearLayout mLl_space;
    private SeStoreProAdapter mSeStoreProAdapter;
    private ListView mListView;
    private View mHeadView;
    private TextView mContent;
    private TextView mHeadview_text;
    Intent intent = new Intent().setClassName("cn.ym.melmerex", SeHomePageWebAct.class.getName());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences mEvalBean without a null check, so the starting Intent must carry
        // a SeEvalBean under the key EvalBean before initView runs.
        mEvalBean = (SeEvalBean) getIntent().getSerializableExtra("EvalBean");
        //标题
        setTitle("评估结果");
        initView();
    }

    private void initView() {
        mListView = (ListView) mContainerView.findViewById(R.id.listView);
        mHeadView = View.inflate(this, R.layout.activity_homepage_eval_head, null);
        mContent = (TextView) mHeadView.findViewById(R.id.content);
        mContact_text = (TextView) mHeadView.findViewById(R.id.contact_text);
        mLl_space = (LinearLayout) mHeadView.findViewById(R.id.ll_space);
        mHeadview_text = (TextView) mHeadView.findViewById(R.id.headview_text);
        getRightIv().setImageResource(R.mipmap.icon_navbar_upslide_dial_normal);
        // The header becomes list position 0, which shifts every project row down by one;
        // onItemClick relies on this.
        mListView.addHeaderView(mHeadView);
        String content = mEvalBean.getContent();
        mPhoneNo = mEvalBean.getPhoneNo();
        mContent.setText(content);

        /**
         * 联系顾问电话
         */
        mContact_text.setOnClickListener(this);

        List<SeEvalBean.ProjectListBean> projectList = mEvalBean.getProjectList();
        // A null or empty project list hides the spacer and the caption above the project rows, so
        // the header ends with the result text and contact link.
        if (null != projectList) {
            if (projectList.size() == 0) {
                mLl_space.setVisibility(View.GONE);
                mHeadview_text.setVisibility(View.GONE);
            }
            for (int i = 0; i < projectList.size(); i++) {
                SeEvalBean.ProjectListBean bean = projectList.get(i);
                // Each project is copied field by field into a SeStoreUpProjectBean, keeping the
                // server's order.
                SeStoreUpProjectBean storeProjectBean = new SeStoreUpProjectBean(bean.getProjectId(), bean.getProjectPic(), bean.getProjectTitle(), bean.getProjectUrl(), bean.getUrlStatus(), bean.getProjectType(), bean.getProjectContent(), bean.getProjectShareUrl());
                mStoreProjectList.add(storeProjectBean);
            }
        } else {
            mLl_space.setVisibility(View.GONE);
            mHeadview_text.setVisibility(View.GONE);
        }
        mSeStoreProAdapter = new SeStoreProAdapter(this, mStoreProjectList,"false");
        mListView.setAdapter(mSeStoreProAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);
        //返回
        getGoBackView().setOnClickListener(this);
        //右上角拨打客服电话
        getRightIv().setVisibility(View.VISIBLE);
        // The navigation-bar icon calls PhoneUtil.callService, separately from mPhoneNo, which
        // only the contact link dials.
        getRightIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtil.callService(This);
            }
        });
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.activity_homepage_evalresult;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_goback:
                finish();
                break;
            case R.id.contact_text:
                //友盟统计
                YouMentUtil.statisticsEvent(this,"EventId_ContactConsultant");
                //号码不为空时拨打
                if (!"".equals(mPhoneNo)) {
                    PhoneUtil.callPhone(this, mPhoneNo);
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the header, so position 1 maps to index 0 of mStoreProjectList.
        // At position 0 it returns the header's data rather than a project, hence the early return
        // before the bean is used.
        SeStoreUpProjectBean mSeStoreBean = (SeStoreUpProjectBean) parent.getItemAtPosition(position);
        //第0项是头部视图
        if (position == 0) {
            return;
        }
        CommonModle.goSwWebPage(This,mSeStoreBean);
    }

    @Override
    public String getPageName() {
        return "PageId_AssessmentResults";
    }
}
