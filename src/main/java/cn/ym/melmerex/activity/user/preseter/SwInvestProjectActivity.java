/*
 * Shows a project's notice and progress pages in two fixed tabs. initData reads the project id and
 * the starting tab from the launching intent. onCreate then calls initView, which builds the pager
 * adapter, links the tab bar to the pager, and adds both fragments, each given the same id. The
 * starting page is the enum's value used as a page index, so the values must match the order in
 * getFragments: notice at 0, progress at 1.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.base.ui.list.fragments.TabFragment;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.preseter.InvestNoticeFragment;
import cn.ym.melmerex.activity.user.fragments.preseter.InvestProgressFragment;
import cn.ym.melmerex.activity.user.view.InvestProjectViewDelegate;

import com.androidkun.xtablayout.XTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @type 投资项目信息 cn.ym.melmerex.activity.user.preseter
 */
public class SwInvestProjectActivity extends BaseActivity<InvestProjectViewDelegate> {
    ViewPager viewpager;
    XTabLayout mTabLayout;

    /**
     * Intent key for the starting tab. startActivity below never sets it, so launches through that
     * helper open on the notice tab.
     */
    public static String PROJECT_TYPE = "projectType";

    public enum InvestProjectType implements Serializable {
        /**
         * Each value is a page index: 公告 0 is the notice page and 进度 1 is the progress page,
         * matching the add order in getFragments.
         */
        进度(1), 公告(0);
        private int type;

        InvestProjectType(int _type) {
            this.type = _type;
        }

        public int getValue() {
            return type;
        }
    }

    TabFragmentPagerAdapter adapter;
    /**
     * This default is overwritten by initData, which falls back to 公告, not 进度, when the extra is
     * missing.
     */
    InvestProjectType projectType = InvestProjectType.进度;
    String conID;

    @Override
    protected void initData() {
        super.initData();
        // The key "conId" must match the one startActivity puts into the intent.
        conID = getIntent().getStringExtra("conId");
        projectType = (InvestProjectType) getIntent().getSerializableExtra(PROJECT_TYPE);
        if (projectType == null) {
            projectType = InvestProjectType.公告;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewpager = (ViewPager) getView(R.id.viewpager);
        mTabLayout = (XTabLayout) getView(R.id.tab);
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(viewpager);
        // Fixed mode splits the bar's width evenly between the two tabs.
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);
        List<TabFragment> fragments = getFragments();
        if (fragments != null) {
            adapter.addFragments(fragments);
            // A limit equal to the page count keeps both fragments alive while the user switches
            // tabs.
            viewpager.setOffscreenPageLimit(fragments.size());
            // For example, projectType 进度 gives getValue 1 and opens the progress page; 公告 gives 0
            // and opens the notice page.
            viewpager.setCurrentItem(projectType.getValue());
        }
    }

    private List<TabFragment> getFragments() {

        List<TabFragment> fragments = new ArrayList<>();

        InvestProgressFragment progress = new InvestProgressFragment();
        InvestNoticeFragment notice = new InvestNoticeFragment();
        progress.setmConId(conID);
        notice.setmConId(conID);
        // Add order sets the page index, so notice must come before progress for the enum values
        // to line up.
        fragments.add(notice);
        fragments.add(progress);
        return fragments;
    }

    @Override
    protected Class<InvestProjectViewDelegate> getDelegateClass() {
        return InvestProjectViewDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        getViewDelegate().setOnToolbarLeftButtonClickListener(new IUiInterface.BaseToolbarInterface.OnToolbarButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Only the project id is passed, so the screen opens on the notice tab.
     */
    public static void startActivity(Activity activity, String conId) {
        Intent intent = new Intent(activity, SwInvestProjectActivity.class);
        intent.putExtra("conId", conId);
        activity.startActivity(intent);
    }
}
