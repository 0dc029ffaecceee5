/*
 * Shows a screen with an optional horizontal strip of hot project cards above a tabbed pager that
 * has one TabYmWenDaFragment per country, a leading "全部" page, and a grid panel for picking a
 * country. startActivity runs two chained requests, for projects and then for countries, and
 * passes both lists in the intent. initData reads them back, and onCreate builds the strip, the
 * pages and the filter from them. The pager and the filter grid share one country list, so a
 * filter position always equals a page index, and page changes flow back to mark the chosen filter
 * entry. An EventBus event switches the drag layout's touch mode.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.list.adapter.TabFragmentPagerAdapter;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.layoutmanager.MyGridLayoutManager;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.fragment.TabYmWenDaFragment;
import cn.ym.melmerex.activity.home.view.YmWenDaViewDelegate;
import cn.ym.melmerex.activity.tab.adapter.FilterCountryAdapterNew;
import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.eventbus.EbYmWenDaView;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.homegroup.ApiGetCountry;
import cn.ym.melmerex.request.homegroup.ApiHotYiMinProject;
import cn.ym.melmerex.utils.show.ShowToast;

import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.util.LogUtils;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melmerex.request.interfaces.SeRequestCallback;

public class SwYmWenDaActivity extends BaseActivity<YmWenDaViewDelegate> implements View.OnClickListener {
    /** 传递数据 */
    private static final String projectBeenKey = "projectBeenKey";
    private static final String countryBeenKey = "countryBeenKey";
    List<HomePageBean.YiMinProjectBean> yiMinProjectBeans;
    List<CountryBean> countryBeans;

    @Override
    protected void initData() {
        super.initData();
        // May be null, and setHotYiMinProject then hides the strip.
        yiMinProjectBeans = (List<HomePageBean.YiMinProjectBean>) getIntent().getSerializableExtra(projectBeenKey);
        countryBeans = (List<CountryBean>) getIntent().getSerializableExtra(countryBeenKey);
        // An empty list lets onCreate insert and iterate without a null check, so with no
        // countries the pager still gets the single "全部" page.
        if (countryBeans==null)countryBeans=new ArrayList<>();
    }

    @Override
    protected Class<YmWenDaViewDelegate> getDelegateClass() {
        return YmWenDaViewDelegate.class;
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
        // The tab arrow opens the filter panel, and the filter arrow and the shadow close it (see
        // onClick).
        viewDelegate.setOnClickListener(this, R.id.tabRightArrow, R.id.filterRightArrow, R.id.shadow);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.tabRightArrow:
                getView(R.id.filter_layout).setVisibility(View.VISIBLE);
                break;
            case R.id.filterRightArrow:
            // The shadow shares this branch, so tapping it closes the panel the same way as the
            // arrow does.
            case R.id.shadow:
                getView(R.id.filter_layout).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads yiMinProjectBeans, so initData must already have filled it; countryBeans is also
        // used below without a null check.
        setHotYiMinProject();
        final TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        ((ViewPager) getView(R.id.viewpager)).setAdapter(tabFragmentPagerAdapter);
        ((XTabLayout) getView(R.id.tab)).setTabMode(0);
        ((XTabLayout) getView(R.id.tab)).setupWithViewPager(((ViewPager) getView(R.id.viewpager)));
        ((DragTopLayout) getView(R.id.drag_layout)).setOverDrag(!((DragTopLayout) getView(R.id.drag_layout)).isOverDrag());

        List fragments = new ArrayList<>();
        CountryBean countryBean1 = new CountryBean();
        countryBean1.setCountryName("全部");
        // Inserted at index 0 of the same list that setFilter receives, so page i and filter item
        // i name the same country. For example, countries [A, B] become ["全部", A, B], and page 2
        // is B.
        countryBeans.add(0, countryBean1);
        for (CountryBean countryBean : countryBeans) {
            // If the activity is destroyed during the loop, onCreate returns before adding any
            // fragment, setting the tab bar or wiring the filter.
            if (This.isDestroyedSw()) return;
            TabYmWenDaFragment fragment = new TabYmWenDaFragment();
            fragment.setCountryBean(countryBean);
            fragments.add(fragment);
        }
        // Since "全部" is always added, the size is at least 1, and the tab bar shows only when the
        // intent held at least one country.
        if (fragments.size() > 1) {//多于一个时显示标签栏
            getView(R.id.tabLayout).setVisibility(View.VISIBLE);
        } else {
            getView(R.id.tabLayout).setVisibility(View.GONE);
        }
        tabFragmentPagerAdapter.addFragments(fragments);

        setFilter(countryBeans);
        // The panel starts hidden and only tabRightArrow opens it.
        getView(R.id.filter_layout).setVisibility(View.GONE);

        //延迟设置预加载页数
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewPager) getView(R.id.viewpager)).setOffscreenPageLimit(tabFragmentPagerAdapter.getCount());
            }
        }, 1500);

    }


    /**
     * Fills the three-column filter grid with the country list and links it with the pager in both
     * directions.
     */
    private void setFilter(List<CountryBean> been) {
        // Called from onCreate, been is never null there because initData replaced a null list.
        if (been == null) return;
        ((RecyclerView) getView(R.id.filterRecyclerview)).setLayoutManager(new MyGridLayoutManager(This, 3));
        final FilterCountryAdapterNew adapterNew = new FilterCountryAdapterNew();
        ((RecyclerView) getView(R.id.filterRecyclerview)).setAdapter(adapterNew);
        adapterNew.setCountryBeen(been);
        adapterNew.setOnItemClickCallback(new FilterCountryAdapterNew.ItemClickCallback() {
            @Override
            public void onItemClick(CountryBean data, int position) {
                ((ViewPager) getView(R.id.viewpager)).setCurrentItem(position);
                // performClick routes through onClick, so picking a country also closes the panel.
                getView(R.id.filterRightArrow).performClick();
            }
        });
        ((ViewPager) getView(R.id.viewpager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the filter highlight in step with the pager, swipes included: moving to
                // page 3 marks country 3.
                if (adapterNew != null) {
                    adapterNew.setSelectCountry(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 显示热门的移民项目
     */
    private void setHotYiMinProject() {
        // A null or empty list hides the whole strip and skips the adapter setup.
        if (yiMinProjectBeans == null || yiMinProjectBeans.size() == 0) {
            getView(R.id.hotYmProjectLayout).setVisibility(View.GONE);
            return;
        }
        getView(R.id.hotYmProjectLayout).setVisibility(View.VISIBLE);

        RecyclerView rv = (RecyclerView) getView(R.id.hotYmProjectRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(This);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        ProjectAdapter adapter = new ProjectAdapter(This);
        rv.setAdapter(adapter);
        adapter.setBeen(yiMinProjectBeans);
        adapter.notifyDataSetChanged();
    }


    /**
     * Horizontal adapter for the hot project cards. The list comes from setBeen, and a null list
     * gives zero items.
     */
    class ProjectAdapter extends RecyclerView.Adapter<ProjectItemViewHolder> {
        Activity activity;
        List<HomePageBean.YiMinProjectBean> been;

        public ProjectAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setBeen(List<HomePageBean.YiMinProjectBean> been) {
            this.been = been;
        }

        @Override
        public ProjectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_yimin_wenda_hot_project, parent, false);
            ProjectItemViewHolder viewHolder = new ProjectItemViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ProjectItemViewHolder holder, int position) {
            // All four spacers are reset first because a recycled holder keeps the visibility from
            // its last position.
            holder.leftMargin30.setVisibility(View.GONE);
            holder.leftMargin8.setVisibility(View.GONE);
            holder.rightMargin30.setVisibility(View.GONE);
            holder.rightMargin8.setVisibility(View.GONE);

            // Trace for three items: position 0 shows leftMargin30, leftMargin8 and rightMargin8;
            // position 1 shows leftMargin8 and rightMargin8; position 2 shows leftMargin8 and
            // rightMargin30. A single item shows leftMargin30, leftMargin8 and rightMargin30.
            if (position == 0) {
                holder.leftMargin30.setVisibility(View.VISIBLE);
            }

            if (position == getItemCount() - 1) {
                holder.rightMargin30.setVisibility(View.VISIBLE);
                holder.leftMargin8.setVisibility(View.VISIBLE);
            }

            if (position >= 0 && position < getItemCount() - 1) {
                holder.leftMargin8.setVisibility(View.VISIBLE);
                holder.rightMargin8.setVisibility(View.VISIBLE);
            }

            final HomePageBean.YiMinProjectBean bean = been.get(position);
            // A null entry returns after the spacers are set, so the image, tag and click listener
            // are not updated for that row.
            if (bean == null) return;
            holder.img.setCornersRadius(10);
            holder.img.setDesignImage(bean.getProjectPic(), 300, 169, R.mipmap.img_default_immigrationproject);
            holder.tag.setText(bean.getCountryName());
            // bean is final, so each card opens the page of the project bound to it at this time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonModle.goSwWebPage(This, bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            if (been == null) return 0;
            return been.size();
        }
    }

    /**
     * Its fields are not private because the binding class assigns them when ButterKnife.bind runs
     * in the constructor.
     */
    public class ProjectItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leftMargin30)
        View leftMargin30;
        @BindView(R.id.leftMargin8)
        View leftMargin8;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.rightMargin8)
        View rightMargin8;
        @BindView(R.id.rightMargin30)
        View rightMargin30;

        ProjectItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Delivered on the main thread because it changes a view, and the event's flag becomes the
     * drag layout's touch mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shouldIntercept(EbYmWenDaView ebYmWenDaView) {
        LogUtils.i("wq 0611 接收到更新消息");
        ((DragTopLayout) getView(R.id.drag_layout)).setTouchMode(ebYmWenDaView.isShouldIntercept());
    }

    @Override
    public boolean isNeedEventbusNotify() {
        // Answers true to the base class; shouldIntercept relies on events reaching this activity.
        return true;
    }

    /**
     * The country request starts only after the project request succeeds. A failure in either one
     * shows its message as a toast, and the screen is not opened.
     */
    public static void startActivity(final BaseActivity baseActivity) {
        final ApiHotYiMinProject apiHotYiMinProject = new ApiHotYiMinProject(baseActivity, YmAppModuleTypeEnum.移民问答);
        apiHotYiMinProject.isNeedLoading(true);
        apiHotYiMinProject.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String message) {
                final ApiGetCountry apiGetCountry = new ApiGetCountry(baseActivity, YmAppModuleTypeEnum.移民问答);
                apiGetCountry.isNeedLoading(true);
                apiGetCountry.request(new SeRequestCallback() {
                    @Override
                    public void swSuccess(String message) {

                        Intent intent = new Intent();
                        // putExtra needs a Serializable here, so the data bean is cast; initData
                        // reads it back under the same key.
                        intent.putExtra(projectBeenKey, (Serializable) apiHotYiMinProject.getDataBean());
                        intent.putExtra(countryBeenKey, apiGetCountry.getCountryList());
                        baseActivity.startActivity(SwYmWenDaActivity.class, intent);
                    }

                    @Override
                    public void swFail(String message) {
                        ShowToast.show(message);
                    }
                });
            }

            @Override
            public void swFail(String message) {
                ShowToast.show(message);
            }
        });
    }
}
