/*
 * Draws a home-page list in which each HomepageActivityBean is rendered by one of fourteen
 * ItemViewDelegates that the constructor registers on a MultiItemTypeAdapter. Each delegate claims
 * rows in isForViewType by comparing the item's showType value with one HomePageType constant. Its
 * convert then casts the item to the matching bean subclass, fills the inflated layout and wires
 * taps that open activities or web pages, report statistics events or post an EventBus event. Two
 * rows nest RecyclerViews driven by the inner CaseAdapter (horizontal success cases) and
 * YiMingAdapter (two-column project grid), which both read the outer mContext. Taps cast the
 * constructor's Activity to BaseActivity, and several cast it to SeMainTabActivity.
 */
package cn.ym.melmerex.ui.adapter.homepage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melmerex.rongcloud.rongcloud.tools.DensityUtils;
import cn.melmerex.rongcloud.rongcloud.ui.visaprogress.SeVisaProgressActivity;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.wq.baseActivity.view.pullRecycleView.layoutmanager.MyGridLayoutManager;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.preseter.SwActivityListActivity;
import cn.ym.melmerex.activity.home.preseter.SwOverseasHouseListActivity;
import cn.ym.melmerex.activity.home.preseter.SwOverseasInsuranceListActivity;
import cn.ym.melmerex.activity.home.preseter.SwSuccessCaseTabActivity;
import cn.ym.melmerex.activity.home.preseter.SwYmKeTangTabActivity;
import cn.ym.melmerex.activity.home.preseter.SwYmWenDaActivity;
import cn.ym.melmerex.activity.home.preseter.SwZiXunTabActivity;
import cn.ym.melmerex.activity.home.preseter.u540eu7eedu670du52a1.activity.SwHouXuServiceActivity;
import cn.ym.melmerex.activity.home.preseter.u5730u5740.activity.SwOfflineAddress;
import cn.ym.melmerex.activity.tab.adapter.Homeu8bfeu5802Adapter;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwYmProcessWebActivity;
import cn.ym.melmerex.activity.web.preseter.Swu5ba2u670du4e2du5fc3;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityType;
import cn.ym.melmerex.bean.enums.HomePageType;
import cn.ym.melmerex.bean.enums.ProjectTypeFromOA;
import cn.ym.melmerex.bean.enums.RolenumEnmus;
import cn.melmerex.rongcloud.rongcloud.bean.enums.WhetherType;
import cn.ym.melmerex.bean.eventbus.EbTabShowProgress;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.FormBean;
import cn.ym.melmerex.bean.homepage.HomepageActivityBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.homepage.SeCountryProjectActivity;
import cn.ym.melmerex.ui.activity.web.homepage.SeSpecialAndEvalWeb;
import cn.ym.melmerex.ui.widget.CountryView;
import cn.ym.melmerex.ui.widget.bannerview.MyBannerView;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.show.ShowToast;

import com.andview.refreshview.utils.LogUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.flyco.pageindicator.indicator.FlycoPageIndicaor;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The element type is the base bean, but every convert below casts to a concrete subclass without
 * an instanceof check. An item whose showType selects a delegate but whose class differs from the
 * expected one throws ClassCastException when bound, or for the process row only when tapped.
 */
public class SeHomePageAdapter extends MultiItemTypeAdapter<HomepageActivityBean> {
    /**
     * The same Activity as the constructor argument. It is read by the house and assessment
     * delegates for statistics and by both inner RecyclerView adapters for image loading and
     * navigation.
     */
    private Activity mContext;

    /**
     * After construction this holds the very list object handed to super, not a copy, so it and
     * the rows the base adapter renders are one list.
     */
    private List<HomepageActivityBean> homepageActivityBeen = new ArrayList<>();

    public SeHomePageAdapter(Activity context, List<HomepageActivityBean> datas) {
        super(context, datas);
        mContext = context;
        homepageActivityBeen = datas;

        // Every isForViewType below calls bean.getShowType().getValue() directly, so an item with
        // a null showType throws NullPointerException during view-type lookup. Each delegate tests
        // a different HomePageType constant. The order of these calls only fixes the order in
        // which the delegates are added.
        setBannerHead(context);
        setBanner(context);
        setHouse(context);
        setNav(context);
        setForm(context);
        setProject(context);
        setProcess(context);
        setActivity(context);
        setNews(context);
        setCase(context);
        setYiMinProject(context);
        setYiMinPingGu(context);
        set移民课堂(context);
        set后续服务(context);
    }

    /**
     * Registers the row for the 后续服务service type. It shows one rounded image built from a design
     * size and the banner_home_service placeholder, and a tap opens SwHouXuServiceActivity. The
     * constructor's Activity must be a BaseActivity or the tap throws ClassCastException.
     */
    private void set后续服务(Activity context) {
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_houxufuwu;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean= datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.后续服务service.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                // The cast checks the item's class, but no field of the Service bean is read.
                HomePageBean.Service bean= (HomePageBean.Service) _bean;
                ((SwImageView)holder.getView(R.id.img)).setCornersRadius(12);
                ((SwImageView)holder.getView(R.id.img)).setDesignImage("",690,180,R.mipmap.banner_home_service);
                // The listener is assigned on every bind, so a recycled row always carries the
                // handler for its current item.
                holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwHouXuServiceActivity.startActivity((BaseActivity) context);
                    }
                });
            }
        });
    }

    /**
     * Registers the row for the 课堂lesson type: a horizontal RecyclerView of the bean's lesson
     * list, plus a moreLayout tap that opens SwYmKeTangTabActivity with a null second argument.
     */
    private void set移民课堂(Activity context) {
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_ym_ketang;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean = datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.课堂lesson.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                HomePageBean.LessonBean bean = (HomePageBean.LessonBean) _bean;
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);

                // A new layout manager and a new Homeu8bfeu5802Adapter are created on every bind.
                // A rebound row therefore drops its old inner adapter and scroll position and
                // shows the current bean's lessons.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(linearLayoutManager);

                Homeu8bfeu5802Adapter yiMingAdapter = new Homeu8bfeu5802Adapter((BaseActivity) context, recyclerView, bean.getLessonBeans());

                recyclerView.setAdapter(yiMingAdapter);
                holder.getView(R.id.moreLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwYmKeTangTabActivity.startActivity((BaseActivity) context, null);
                    }
                });

            }
        });
    }

    /**
     * Returns the constructor's list reference, so changes a caller makes to it are changes to the
     * adapter's data.
     */
    public List<HomepageActivityBean> getHomepageActivityBeen() {
        return homepageActivityBeen;
    }

    /**
     * Registers the placeholder row for the banner占位 type. convert is empty, so the row is just
     * the inflated item_home_banner_head layout. Each type check is also logged with its result.
     */
    private void setBannerHead(Activity activity) {// banner占位
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_banner_head;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                boolean isTrue = TextUtils.equals(bean.getShowType().getValue(), HomePageType.banner占位.getValue());
                LogUtils.i("wq 1107 banner占位 - isTrue:" + isTrue);
                return isTrue;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean bean, int position, List<HomepageActivityBean> datas) {
            }
        });
    }

    /**
     * Registers the row for the 流程process type, which has two image taps. img reports a statistics
     * event and opens SwYmProcessWebActivity on the bean's url together with share data. img2
     * opens SwOfflineAddress with the bean's location list.
     */
    private void setProcess(Activity context) {// 流程icon
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_process;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.流程process.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean itemBean, int position, List<HomepageActivityBean> datas) {

                // The cast to ProcessBean is made inside each click handler, not at bind time, so
                // a mismatched item binds without error and fails only when tapped.
                holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        YouMentUtil.statisticsEvent(context, "EventId_Home_EmigrationProgress");

                        HomePageBean.ProcessBean bean = (HomePageBean.ProcessBean) itemBean;
                        // The share payload takes its url, title and content from the bean and
                        // always uses the icon_new resource as its icon. It is passed next to the
                        // page url, which can differ from the share url.
                        ShareBean shareBean = new ShareBean();
                        shareBean.setUrl(bean.getShareUrl());
                        shareBean.setTitle(bean.getTitle());
                        shareBean.setContent(bean.getContent());

                        shareBean.setShareIcon(R.mipmap.icon_new);
                        SwYmProcessWebActivity.startActivity(context, bean.getTitle(), bean.getUrl(), shareBean, SwYmProcessWebActivity.class);
                    }
                });
                holder.getView(R.id.img2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception here is caught and printed, and the tap then does nothing.
                        // That covers a null getSwLocation(), a null location list handled badly
                        // downstream, or a context that is not a BaseActivity.
                        try {
                            HomePageBean.ProcessBean bean = (HomePageBean.ProcessBean) itemBean;

                            SwOfflineAddress.startActivity((BaseActivity) context, bean.getSwLocation().getLocationBeans());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Registers the row for the 预约评估form type. It has five buttons, each opening a different
     * screen, and an animated image loaded through Fresco. Buttons 3 and 4 report a statistics
     * event before starting an explicit Intent, while the others start their screens directly.
     */
    private void setForm(Activity context) {// 表单
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_form_alter;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.预约评估form.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                // The cast checks the item's class, but no FormBean field is read in this row.
                FormBean bean = (FormBean) _bean;

                holder.getView(R.id.button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.lidroid.xutils.util.LogUtils.e("0220 移民项目1");
                        SeCountryProjectActivity.startActivity((BaseActivity) context, "");
                    }
                });
                holder.getView(R.id.button2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.lidroid.xutils.util.LogUtils.i("0220 button2");
                        Swu5ba2u670du4e2du5fc3.startActivity(context);
                    }
                });
                holder.getView(R.id.button3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YouMentUtil.statisticsEvent(context, "EventId_Home_OverseasRealEstate");
                        Intent intent = new Intent(context, SwOverseasHouseListActivity.class);
                        context.startActivity(intent);
                    }
                });
                holder.getView(R.id.button4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YouMentUtil.statisticsEvent(context, "EventId_Home_OverseasInsurance");
                        Intent intent = new Intent(context, SwOverseasInsuranceListActivity.class);
                        context.startActivity(intent);
                    }
                });
                holder.getView(R.id.buttonWenDa).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwYmWenDaActivity.startActivity((BaseActivity) context);
                    }
                });

                Uri uri = Uri.parse("res://cn.ym.melmerex/" + R.mipmap.icon_ask_animation);

                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.mSimpleDraweeView);


                // setAutoPlayAnimations(true) starts an animated image as soon as it loads.
                // Without it Fresco leaves the animation on its first frame until started by hand.
                DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                simpleDraweeView.setController(mDraweeController);
            }
        });
    }

    /**
     * Registers the row for the 项目进度project type. It shows the project name, country and progress
     * name, and wires two taps: topLayout posts an event, and button opens a detail screen chosen
     * by contract type.
     */
    private void setProject(Activity context) {// 项目
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_project;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.项目进度project.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder,  HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                ProjectBeanFromOA bean = (ProjectBeanFromOA) _bean;
                ((TextView) holder.getView(R.id.name)).setText(bean.getApplyProjectName());
                ((TextView) holder.getView(R.id.country)).setText(bean.getCountry());
                ((TextView) holder.getView(R.id.process)).setText(bean.getProgressName());

                holder.getView(R.id.topLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts an EbTabShowProgress to the default EventBus. What happens next is
                        // left entirely to its subscribers, and nothing is started here.
                        EventBus.getDefault().post(new EbTabShowProgress());
                    }
                });
                holder.getView(R.id.button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chooses the target from conType. The visa value opens
                        // SeVisaProgressActivity with the contract id under the "conId" extra. The
                        // investment value opens SwInvestProjectActivity with that id. Any other
                        // value only shows a toast.
                        if (TextUtils.equals(bean.getConType(), ProjectTypeFromOA.签证项目.getValue())) {
                            Intent intent = new Intent(context, SeVisaProgressActivity.class);
                            intent.putExtra("conId", bean.getConId());
                            context.startActivity(intent);
                        } else if (TextUtils.equals(bean.getConType(), ProjectTypeFromOA.投资项目.getValue())) {
                            SwInvestProjectActivity.startActivity(context, bean.getConId());
                        } else {
                            ShowToast.show("未知项目类型");
                        }
                    }
                });
            }
        });
    }

    /**
     * Registers the row for the 导航列表nav type. It splits the bean's nav list into pages of ten
     * CountryViews inside a ViewPager and sizes the pager to one CountryView's measured height. A
     * tap on a country opens SeCountryProjectActivity filtered by that country name.
     */
    private void setNav(Activity context) {// 国家项目的Nav
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_nav;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.导航列表nav.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                synchronized (this) {
                    List<HomePageBean.NavBean> beans = ((HomePageBean.NavBean) _bean).getNavBeans();
                    final LinearLayout llIndicater = ((LinearLayout) holder.getView(R.id.country_indicater));
                    // The indicator layout's tag remembers the last list bound to this row, and
                    // the check compares references. Rebinding the same list object skips the
                    // whole rebuild and keeps the current pages. A different list object, even one
                    // with equal contents, rebuilds them. If beans is null while a tag is set,
                    // beans.size() below throws.
                    if (beans != llIndicater.getTag()) {
                        try {
                            final ArrayList<CountryView> list = new ArrayList<>();
                            // The page count is size/10 rounded up. For example, 23 beans give
                            // 2.3, which rounds up to 3 pages. 20 beans give exactly 2 pages. 0
                            // beans give 0 pages, and the pager gets an empty list of views.
                            int size = beans.size();
                            double ceil = size / 10.0d;
                            int dd = (int) Math.ceil(ceil);
                            for (int i = 0; i < dd; i++) {
                                CountryView mView = new CountryView(context);
                                list.add(mView);
                            }
                            for (int i = 0; i < dd; i++) {
                                List<HomePageBean.NavBean> list1 = new ArrayList<HomePageBean.NavBean>();
                                // Only the last page takes the remainder. With 23 beans, pages 0
                                // and 1 hold indices 0–9 and 10–19, and page 2 holds 20–22. The
                                // other pages always take exactly ten, which cannot overrun
                                // because they come before the last page.
                                if (i == dd - 1) {
                                    for (int startIndex = i * 10; startIndex < beans.size(); startIndex++) {
                                        list1.add(beans.get(startIndex));
                                    }
                                } else {
                                    for (int startIndex = i * 10; startIndex < (i + 1) * 10; startIndex++) {
                                        list1.add(beans.get(startIndex));
                                    }
                                }
                                CountryView mListView = list.get(i);
                                mListView.setCountryViewAdapter(context, list1);
                                mListView.setCountryViewCheckListener(new CountryView.CountryViewCheckListener() {
                                    @Override
                                    public void onCountryViewCheck(String countryName) {
                                        SeCountryProjectActivity.startActivity((BaseActivity) context, countryName);
                                    }
                                });
                            }


                            final ViewPager mViewPager = (ViewPager) holder.getView(R.id.countryViewPager);
                            SeHomePagerAdapter adapter=   new SeHomePagerAdapter(context,list);
                            mViewPager.setAdapter(adapter);

                            {
                                // measure(0, 0) passes MeasureSpec 0, which is UNSPECIFIED in both
                                // directions, so the CountryView reports its natural height. The
                                // pager's height is set from it because the pager cannot size
                                // itself to its pages. The cast requires the pager's parent to be
                                // a LinearLayout.
                                final CountryView mCountryView = (CountryView) holder.getView(R.id.countryView);
                                mCountryView.measure(0, 0);
                                int height = mCountryView.getMeasuredHeight();
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                                layoutParams.height = height;// 高度设置为CountryView的实际高度
                                holder.getView(R.id.country_indicater).setVisibility(View.GONE);
                            }


                            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Page 0 is shown by firstIndicater, and page p ≥ 1 by child
                                    // p-1 of the indicator layout. For example, with 3 pages,
                                    // selecting page 2 turns child 1 blue and child 0 and
                                    // firstIndicater gray.
                                    LinearLayout llIndicater = ((LinearLayout) holder.getView(R.id.country_indicater));
                                    ImageView imageView00 = (ImageView) holder.getView(R.id.firstIndicater);
                                    if (position == 0) {
                                        imageView00.setImageResource(R.mipmap.icon_bule_round);
                                        for (int i = 0; i < llIndicater.getChildCount(); i++) {
                                            ImageView imageView = (ImageView) llIndicater.getChildAt(i);
                                            imageView.setImageResource(R.mipmap.icon_gray_round);
                                        }
                                    } else {
                                        imageView00.setImageResource(R.mipmap.icon_gray_round);
                                        for (int i = 0; i < llIndicater.getChildCount(); i++) {
                                            if (position - 1 == i) {
                                                ImageView imageView = (ImageView) llIndicater.getChildAt(i);
                                                imageView.setImageResource(R.mipmap.icon_bule_round);
                                            } else {
                                                ImageView imageView = (ImageView) llIndicater.getChildAt(i);
                                                imageView.setImageResource(R.mipmap.icon_gray_round);
                                            }
                                        }
                                    }

                                    {
                                        holder.getView(R.id.country_indicater).setVisibility(View.GONE);
                                    }


                                    // firstIndicater finally shows pageflipper_first, _second or
                                    // _third for page 0, 1 or 2 and above. This replaces the round
                                    // icon given to it earlier in the same call.
                                    if (position == 0) {
                                        imageView00.setImageResource(R.mipmap.pageflipper_first);
                                    } else if (position == 1) {
                                        imageView00.setImageResource(R.mipmap.pageflipper_second);
                                    } else {
                                        imageView00.setImageResource(R.mipmap.pageflipper_third);
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            };

                            mViewPager.addOnPageChangeListener(onPageChangeListener);

                            // With more than one page, the indicator layout is rebuilt with one
                            // gray dot per page after the first, each dot padded 11 dp on the
                            // left. For example, 3 pages give 2 dots. With a single page or none,
                            // the existing children are left untouched.
                            if (dd > 1) {
                                llIndicater.removeAllViews();
                                for (int i = 1; i < dd; i++) {
                                    ImageView imageView = new ImageView(context);
                                    imageView.setImageResource(R.mipmap.icon_gray_round);
                                    imageView.setPadding(DensityUtils.dp2px(context, 11), 0, 0, 0);
                                    llIndicater.addView(imageView);
                                }
                            }
                            // The listener is called once by hand so the indicator matches the
                            // pager's current page straight away, since no page-change callback
                            // fires for the initial page. The bound check allows page 0 through
                            // the child count, which matches the pages-minus-one dots built above.
                            int currentItem = mViewPager.getCurrentItem();
                            LogUtils.i("wq 0510 currentItem:" + currentItem);
                            if (currentItem >= 0 && currentItem <= llIndicater.getChildCount()) {
                                onPageChangeListener.onPageSelected(currentItem);
                            }
                            // The tag is stored only after the build finishes. If any step above
                            // throws, the old tag remains and the next bind of this list tries the
                            // rebuild again.
                            llIndicater.setTag(beans);
                        } finally {
                        }
                    }
                }
            }
        });
    }

    /**
     * Registers the row for the 房产house type. It has two tiles that report a statistics event
     * through mContext and then start the overseas house list or the overseas insurance list. Both
     * mContext and activity are the constructor's Activity.
     */
    private void setHouse(Activity activity) {// 海外房产
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_house;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.房产house.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                holder.getView(R.id.house1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        YouMentUtil.statisticsEvent(mContext, "EventId_Home_OverseasRealEstate");

                        Intent intent = new Intent(activity, SwOverseasHouseListActivity.class);
                        activity.startActivity(intent);
                    }
                });
                holder.getView(R.id.house2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        YouMentUtil.statisticsEvent(mContext, "EventId_Home_OverseasInsurance");

                        Intent intent = new Intent(activity, SwOverseasInsuranceListActivity.class);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Registers the row for the 头部图片Banner type. It shows an auto-scrolling image banner with its
     * own dot row, or a static image when there are no image URLs. Both the banner and the static
     * image are sized to the full screen width, with height equal to width × hight / 750.
     */
    private void setBanner(Activity context) {// banner
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            // Height numerator against a width of 750. For example, a 1080 px wide screen gives
            // 1080 × 410 / 750 = 590.4, which integer division truncates to 590 px.
            int hight = 410;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_banner;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.头部图片Banner.getValue())) {
                    LogUtils.i("wq 1107 banner占位 - 头部图片Banner:true");
                    return true;
                } else {
                    LogUtils.i("wq 1107 banner占位 - 头部图片Banner:false");
                    return false;

                }
            }

            @Override
            public void convert(ViewHolder holder,  HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                LogUtils.i("wq 1105 convert");
                // Collects one URL per entry in the bean's own banner list. A null list leaves
                // imageUrls empty and selects the static-image branch below.
                final List<HomePageBean.BannerBean> bannerBeans = ((HomePageBean.BannerBean) _bean).getBannerBeans();
                ArrayList<String> imageUrls = new ArrayList<>();
                if (bannerBeans != null) {
                    for (int i = 0; i < bannerBeans.size(); i++) {
                        imageUrls.add(bannerBeans.get(i).getBannerImg());
                    }
                }
                // 获取屏幕宽度
                DisplayMetrics dm = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(dm);
                final int screenWidth = dm.widthPixels;

                // With no URLs the banner is GONE and only bannerImg is shown. In the other branch
                // bannerImg is set INVISIBLE, so it stays hidden but still takes up layout space.
                if (imageUrls.size() == 0) {
                    holder.getView(R.id.banner).setVisibility(View.GONE);
                    holder.getView(R.id.bannerImg).setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = holder.getView(R.id.bannerImg).getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = screenWidth * hight / 750;
                    holder.getView(R.id.bannerImg).setLayoutParams(layoutParams);

                } else {
                    holder.getView(R.id.banner).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bannerImg).setVisibility(View.INVISIBLE);
                    final MyBannerView myBannerView = (MyBannerView) holder.getView(R.id.sib_simple_usage);
                    final FlycoPageIndicaor flycoPageIndicaor = (FlycoPageIndicaor) holder.getView(R.id.flycopageIndicaor);


                    // Both branches load the source and start scrolling. With exactly one image,
                    // scrolling is paused right after starting, so a single banner stays still.
                    if (imageUrls.size() != 1) {
                        myBannerView.setSource(imageUrls).startScroll();
                    } else {
                        myBannerView.setSource(imageUrls).startScroll();
                        myBannerView.pauseScroll();
                    }

                    ViewGroup.LayoutParams layoutParams = myBannerView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = screenWidth * hight / 750;
                    myBannerView.setLayoutParams(layoutParams);
                    // Ties the library page indicator to the banner's inner ViewPager and marks
                    // page 0 as selected, so a rebind starts the indicator at the first page.
                    flycoPageIndicaor.setViewPager(myBannerView.getViewPager());
                    flycoPageIndicaor.onPageSelected(0);
                    final ViewGroup pointLayout = (ViewGroup) holder.getView(R.id.pointLayout);
                    // The dot row is rebuilt from nothing on each bind, with one inflated point
                    // view per URL and the first dot shown selected. In this branch there is at
                    // least one URL, so the row is visible only for two or more images.
                    pointLayout.removeAllViews();
                    if (imageUrls.size() != 1 && imageUrls.size() != 0) {
                        pointLayout.setVisibility(View.VISIBLE);
                    } else {
                        pointLayout.setVisibility(View.GONE);
                    }

                    for (int i = 0; i < imageUrls.size(); i++) {
                        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.point_item_home_banner, null, false);
                        if (i == 0) {
                            imageView.setImageResource(R.mipmap.point_banner_selected_new);
                        } else {
                            imageView.setImageResource(R.mipmap.point_banner_normal_new);
                        }
                        pointLayout.addView(imageView);
                    }

                    //禁止父View拦截触摸事件
                    myBannerView.requestDisallowInterceptTouchEvent(true);
                    myBannerView.getViewPager().requestDisallowInterceptTouchEvent(true);

                    // This is the single-slot setter, which replaces any listener set earlier
                    // through it on that pager. On each page change it marks the dot at the
                    // pager's position as selected and every other dot as normal.
                    myBannerView.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {

                            for (int i = 0; i < pointLayout.getChildCount(); i++) {
                                if (i != position) {
                                    ImageView imageView = (ImageView) pointLayout.getChildAt(i);
                                    imageView.setImageResource(R.mipmap.point_banner_normal_new);
                                } else {
                                    ImageView imageView = (ImageView) pointLayout.getChildAt(i);
                                    imageView.setImageResource(R.mipmap.point_banner_selected_new);
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });

                    myBannerView.setOnItemClickL(new BaseBanner.OnItemClickL() {
                        @Override
                        public void onItemClick(int position) {
                            LogUtils.i("wq 1105 onItemClick-position:" + position);
                            onClickBanner(position, bannerBeans, context);
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the page for the tapped banner. position indexes bannerBeans directly, so it must be
     * within that list, and the context must be a BaseActivity.
     */
    private void onClickBanner(int position, List<HomePageBean.BannerBean> bannerBeans, Activity context) {
        HomePageBean.BannerBean bean = bannerBeans.get(position);
        CommonModle.goSwWebPage((BaseActivity) context, bean);
    }

    /**
     * Registers the row for the 案例sucCase type. It sets the shadowFqyby overlay from the login
     * state, opens SwSuccessCaseTabActivity from the title, and fills a horizontal RecyclerView
     * with the case list through a fresh CaseAdapter.
     */
    private void setCase(Activity context) {// CASE
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_case;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.案例sucCase.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                HomePageBean.SucCaseBean bean = (HomePageBean.SucCaseBean) _bean;

                // shadowFqyby ends up VISIBLE only when UserCache.isLogin() is false and the
                // cached user info's rolenum equals RolenumEnmus.签约用户's value. In every other case
                // it is GONE.
                if (UserCache.isLogin()) {
                    {
                        holder.getView(R.id.shadowFqyby).setVisibility(View.GONE);
                    }
                } else if (RolenumEnmus.签约用户.getValue().equals(UserCache.getUserInfo().getRolenum())) {
                    holder.getView(R.id.shadowFqyby).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.shadowFqyby).setVisibility(View.GONE);
                }


                holder.getView(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwSuccessCaseTabActivity.startActivity((SeMainTabActivity) context);
                    }
                });

                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(linearLayoutManager);
                // A new CaseAdapter is created on each bind, and its list is handed over before
                // notifyDataSetChanged, so the first layout counts the current cases.
                CaseAdapter caseAdapter = new CaseAdapter(context);
                recyclerView.setAdapter(caseAdapter);
                caseAdapter.setBeen(bean.getBeans());
                caseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the row for the 移民评估yiMinPinggu type. It shows one image taken from the nested
     * FormBean's background picture, and a tap opens SeSpecialAndEvalWeb. The FormBean may be
     * null, and both the image and the intent extras allow for that.
     */
    private void setYiMinPingGu(Activity context) {// 移民评估
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_yimin_pinggu;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.移民评估yiMinPinggu.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                HomePageBean.YiMinPingguBean yiMinPingguBean = (HomePageBean.YiMinPingguBean) _bean;
                final FormBean formBean = yiMinPingguBean.getFormBean();
                String dataImg = "";
                if (formBean != null) {
                    dataImg = formBean.getBgPic();
                }
                ((SwImageView) holder.getView(R.id.img)).setGifImage(dataImg, 690, 160, R.drawable.rounded_corners_big_eeeeee);

                holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        YouMentUtil.statisticsEvent(mContext, "EventId_ResettlementAssessment");

                        Intent evalu = new Intent(context, SeSpecialAndEvalWeb.class);
                        // isFromOrder is put as the String "false", not a boolean, so the
                        // receiving screen has to read it as a String extra.
                        evalu.putExtra("isFromOrder", "false");
                        // With no FormBean the intent carries no url or title extras, only
                        // isFromOrder.
                        if (formBean != null) {
                            evalu.putExtra("url", formBean.getEvalUrl());
                            evalu.putExtra("title", formBean.getEvalName());
                        }
                        context.startActivity(evalu);
                    }
                });
            }
        });
    }

    /**
     * Registers the row for the 移民项目yiMinProject type: a two-column grid of projects through a
     * fresh YiMingAdapter on each bind, with checkforMore opening the country project screen.
     */
    private void setYiMinProject(Activity context) {// 移民项目
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_home_yimin_project;
            }

            @Override
            public boolean isForViewType(int position,  List<HomepageActivityBean> datas ) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.移民项目yiMinProject.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                HomePageBean.YiMinProjectBean bean = (HomePageBean.YiMinProjectBean) _bean;
                holder.getView(R.id.checkforMore).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeCountryProjectActivity.startActivity((BaseActivity) context, "");
                    }
                });

                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);

                recyclerView.setLayoutManager(new MyGridLayoutManager(context, 2));
                YiMingAdapter yiMingAdapter = new YiMingAdapter(context);
                recyclerView.setAdapter(yiMingAdapter);
                yiMingAdapter.setBeen(bean.getBeans());
                yiMingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Registers the row for the 资讯news type. A run of consecutive news items reads as one group:
     * only its first item shows the title bar and only its last shows bottomButton. A tap on an
     * item first runs the collect check for that news id, then opens its web page.
     */
    private void setNews(Activity context) {// 新闻资讯
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {


            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_news;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.资讯news.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                HomePageBean.NewsBean bean = (HomePageBean.NewsBean) _bean;

                // For example, with items [banner, news, news, activity], the news at index 1
                // shows rl_title because the item before it is a banner, and the one at index 2
                // hides it. top_line and top_margin are hidden in every branch.
                if (position == 0) {
                    holder.setVisible(R.id.rl_title, true);
                    holder.setVisible(R.id.top_line, false);
                    holder.setVisible(R.id.top_margin, false);
                } else {
                    if (datas.get(position - 1).getShowType() == HomePageType.资讯news) {
                        holder.setVisible(R.id.rl_title, false);
                        holder.setVisible(R.id.top_line, false);
                        holder.setVisible(R.id.top_margin, false);
                    } else {
                        holder.setVisible(R.id.rl_title, true);
                        holder.setVisible(R.id.top_line, false);
                        holder.setVisible(R.id.top_margin, false);
                    }
                }

                // The next item is read only when this one is not last, so position + 1 stays in
                // range. In the example above, index 1 hides bottomButton because a news item
                // follows, and index 2 shows it because an activity follows.
                if (position == datas.size() - 1) {
                    holder.setVisible(R.id.bottomButton, true);
                } else if (datas.get(position + 1).getShowType() == HomePageType.资讯news) {
                    holder.setVisible(R.id.bottomButton, false);
                } else {
                    holder.setVisible(R.id.bottomButton, true);
                }


                holder.setMoreLineText(R.id.news_name, bean.getNewsTitle());

                holder.setText(R.id.news_time, bean.getOnlineTime());
                final String img = bean.getNewsPic();
                SelectableRoundedImageView view = holder.getView(R.id.news_imageView);
                view.setImageView(context, img, view, R.mipmap.img_homepage_news, 198, 150);

                holder.getView(R.id.bottomButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwZiXunTabActivity.startActivity((SeMainTabActivity) context);
                    }
                });
                holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The web page opens only after the collect check emits. The emitted
                        // Boolean is not used here, unlike in the activity and case taps. No error
                        // consumer is given, so an error from the check goes to RxJavaPlugins'
                        // global handler.
                        RxCollect.checkIsCollect(context, CollectType.资讯, bean.getNewsId(), true).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                CommonModle.goSwWebPage((BaseActivity) context, bean);

                            }
                        });
                    }
                });
            }


        });
    }

    /**
     * Registers the row for the 活动activity type. It fills the name, title, time, address and
     * picture, chooses a mark image and a sign-up badge from the activity's type, end flag and
     * join status, and opens the detail page after the collect check.
     */
    private void setActivity(Activity context) {// 活动
        addItemViewDelegate(new ItemViewDelegate<HomepageActivityBean>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_fragment_homepage_activity;
            }

            @Override
            public boolean isForViewType(int position, List<HomepageActivityBean> datas) {
                HomepageActivityBean bean=   datas.get(position);
                if (TextUtils.equals(bean.getShowType().getValue(), HomePageType.活动activity.getValue())) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, HomepageActivityBean _bean, int position, List<HomepageActivityBean> datas) {
                ActivityBean bean = (ActivityBean) _bean;

                holder.setText(R.id.activityName, bean.getActivityName());

                // rl_title is hidden first and then decided by the run rule: it is shown on the
                // first activity of a consecutive run and hidden on the rest.
                holder.setVisible(R.id.rl_title, false);

                if (position == 0) {
                    holder.setVisible(R.id.rl_title, true);
                    holder.setVisible(R.id.top_margin, false);
                } else {
                    if (datas.get(position - 1).getShowType() == HomePageType.活动activity) {
                        holder.setVisible(R.id.rl_title, false);
                        holder.setVisible(R.id.top_margin, false);
                    } else {
                        holder.setVisible(R.id.rl_title, true);
                        holder.setVisible(R.id.top_margin, false);
                    }
                }

                // All three branches hide bottomButton, so on these rows it never appears,
                // whatever the neighbouring items are.
                if (position == datas.size() - 1) {
                    holder.setVisible(R.id.bottomButton, false);
                } else if (datas.get(position + 1).getShowType() == HomePageType.活动activity) {
                    holder.setVisible(R.id.bottomButton, false);
                } else {
                    holder.setVisible(R.id.bottomButton, false);
                }


                holder.setText(R.id.activity_name, bean.getActivityTitle());
                holder.setText(R.id.activity_time, bean.getActivityTime());
                holder.setText(R.id.activity_address, bean.getActivityAddress());

                holder.getView(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SwActivityListActivity.class);
                        context.startActivity(intent);
                    }
                });
                holder.getView(R.id.bottomButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SwActivityListActivity.class);
                        context.startActivity(intent);
                    }
                });


                SelectableRoundedImageView view = holder.getView(R.id.activity_img);
                view.setImageView(context, bean.getActivityPic(), view, R.mipmap.img_homepage_activities, 690, 194);

                // Only a 热门活动 activity shows the yellow mark and a sign_up badge. The end flag is
                // checked first, so an ended activity hides the badge whatever its join status.
                // Otherwise the badge reads "已报名" when the join status matches 已报名, and "报名中" for
                // any other status. Other activity types get the gray mark and no badge.
                String isSign = bean.getActivityJoinStatus();
                String isHot= bean.getActivityType();
                if(ActivityType.热门活动.getValue().equals(isHot)){
                    holder.setImageResource(R.id.mark,R.mipmap.img_activityforecast_yellow);
                    holder.setVisible(R.id.sign_up, true);
                    if(WhetherType.isTrue(bean.getIsOver())){
                        holder.setInVisible(R.id.sign_up);
                    }
                    else if (ActivityJoinType.已报名.getValue().equals(isSign)) {
                        holder.setBackgroundRes(R.id.sign_up, R.drawable.shape_homepage_bmz);
                        holder.setTextColor(R.id.sign_up,context.getResources().getColor(R.color.tab_check));
                        holder.setText(R.id.sign_up, "已报名");
                    } else{
                        holder.setBackgroundRes(R.id.sign_up, R.drawable.shape_homepage_bmz);
                        holder.setTextColor(R.id.sign_up,context.getResources().getColor(R.color.tab_check));
                        holder.setText(R.id.sign_up, "报名中");

                    }
                }else{

                    holder.setImageResource(R.id.mark,R.mipmap.img_activity_review_gray);
                    holder.setInVisible(R.id.sign_up);
                    }
                holder.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The Boolean from the collect check is passed on to the detail screen
                        // together with the bean.
                        RxCollect.checkIsCollect(context, CollectType.活动, bean.getActivityId(), true).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                SwActivityDetailWebActivity.startActivity(context, bean, aBoolean);
                            }
                        });
                    }
                });
            }


        });
    }


    /**
     * Renders success cases as a horizontal list of cards. zanweiLeft30 is visible on the first
     * card and zanweiLeft16 on the others. zanweiRight14 and bottomButton are visible only on the
     * last card, whose button opens SwSuccessCaseTabActivity.
     */
    class CaseAdapter extends RecyclerView.Adapter<CaseItemViewHolder> {


        /**
         * Null until setBeen is called, and getItemCount reports 0 while it stays null.
         */
        List<HomePageBean.SucCaseBean> been;

        Activity activity;

        public CaseAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setBeen(List<HomePageBean.SucCaseBean> been) {
            this.been = been;
        }

        @Override
        public CaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_case_item, parent, false);
            CaseItemViewHolder holder = new CaseItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(CaseItemViewHolder holder, int position) {

            // A null entry returns before any view is touched, so the recycled holder keeps
            // whatever it last showed.
            final HomePageBean.SucCaseBean bean = been.get(position);
            if (bean == null) {
                return;
            }
            // For example, with three cases, card 0 uses zanweiLeft30, cards 1 and 2 use
            // zanweiLeft16, and only card 2 shows zanweiRight14 and bottomButton.
            if (position == 0) {
                holder.zanweiLeft30.setVisibility(View.VISIBLE);
                holder.zanweiLeft16.setVisibility(View.GONE);
            } else {
                holder.zanweiLeft30.setVisibility(View.GONE);
                holder.zanweiLeft16.setVisibility(View.VISIBLE);
            }

            if (position == getItemCount() - 1) {
                holder.zanweiRight14.setVisibility(View.VISIBLE);
                holder.bottomButton.setVisibility(View.VISIBLE);
            } else {
                holder.zanweiRight14.setVisibility(View.GONE);
                holder.bottomButton.setVisibility(View.GONE);
            }

            String imgUrl = bean.getCasePic();
            holder.title.setText(bean.getCaseTitle());
            holder.content.setText(bean.getCaseContent());
            holder.img.setImageView(mContext, imgUrl, holder.img, R.mipmap.img_success_case, 520, 280);

            // content_layout width and the square bottomButton size come from the design lengths
            // 520 and 280, converted by DisplayUtil.getScreenRealLength. They are reapplied on
            // every bind.
            ViewGroup.LayoutParams layoutParams = holder.content_layout.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenRealLength(520);
            holder.content_layout.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams buttonParams = holder.bottomButton.getLayoutParams();
            buttonParams.width = DisplayUtil.getScreenRealLength(280);
            buttonParams.height = DisplayUtil.getScreenRealLength(280);
            holder.bottomButton.setLayoutParams(buttonParams);

            holder.bottomButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the outer mContext, not this adapter's activity field, so the host has
                    // to be a SeMainTabActivity.
                    SwSuccessCaseTabActivity.startActivity((SeMainTabActivity) mContext);
                }
            });


            holder.content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    YouMentUtil.statisticsEvent(mContext, "EventId_SuccessCase");
                    YouMentUtil.statisticsEvent(mContext, "EventId_LatestConsultation");

                    // Reports two statistics events, then opens the case detail page only after
                    // the collect check emits, passing the emitted Boolean along.
                    RxCollect.checkIsCollect(mContext, CollectType.案例, bean.getCaseId(), true).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            SwCaseDetailWebActivity.startActivity(activity, bean, aBoolean);
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            if (been == null) {
                return 0;
            }
            return been.size();
        }
    }

    public class CaseItemViewHolder extends RecyclerView.ViewHolder {
        View bottomButton, zanweiLeft30, zanweiLeft16, zanweiRight16, zanweiRight14, content_layout;
        SelectableRoundedImageView img;
        TextView title, content;

        CaseItemViewHolder(View view) {
            super(view);
            zanweiLeft30 = view.findViewById(R.id.zanwei_left_30);
            zanweiLeft16 = view.findViewById(R.id.zanwei_left_16);
            bottomButton = view.findViewById(R.id.bottomButton);
            img = (SelectableRoundedImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.title);
            content = (TextView) view.findViewById(R.id.content);
            zanweiRight16 = view.findViewById(R.id.zanwei_right_16);
            zanweiRight14 = view.findViewById(R.id.zanwei_right_14);
            content_layout = view.findViewById(R.id.content_layout);
        }
    }

    /**
     * Renders projects as cells in the two-column grid set up by the 移民项目 row. A cell's position
     * parity picks which outer and inner margin views are visible, and a tap opens the project's
     * web page through CommonModle.goSwWebPage.
     */
    class YiMingAdapter extends RecyclerView.Adapter<YiMinProjectItemViewHolder> {


        List<HomePageBean.YiMinProjectBean> been;

        Activity activity;

        public YiMingAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setBeen(List<HomePageBean.YiMinProjectBean> been) {
            this.been = been;
        }

        @Override
        public YiMinProjectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_yiming_project_item, parent, false);
            YiMinProjectItemViewHolder holder = new YiMinProjectItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(YiMinProjectItemViewHolder holder, int position) {

            final HomePageBean.YiMinProjectBean bean = been.get(position);
            if (bean == null) {
                return;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("wq 1126 点击国家项目:");
                    CommonModle.goSwWebPage((BaseActivity) mContext, bean);
                }
            });


            // Even positions fill the left column in a two-span grid and get leftMargin30 with
            // rightMargin8. Odd positions get leftMargin8 with rightMargin30. For example, with
            // four projects, cells 0 and 2 are left and cells 1 and 3 are right.
            if (position % 2 == 0) {
                holder.leftMargin30.setVisibility(View.VISIBLE);
                holder.leftMargin8.setVisibility(View.GONE);
                holder.rightMargin8.setVisibility(View.VISIBLE);
                holder.rightMargin30.setVisibility(View.GONE);
            } else {
                holder.leftMargin30.setVisibility(View.GONE);
                holder.leftMargin8.setVisibility(View.VISIBLE);
                holder.rightMargin8.setVisibility(View.GONE);
                holder.rightMargin30.setVisibility(View.VISIBLE);
            }

            holder.img.setCornersRadius(10);
            holder.img.setDesignImage(bean.getProjectPic(), 337, 190, R.mipmap.img_default_immigrationproject);
            holder.tag.setText(bean.getCountryName());
            holder.title.setText(bean.getProjectTitle());
            holder.content.setText(bean.getProjectContent());
        }

        @Override
        public int getItemCount() {
            if (been == null) {
                return 0;
            }
            return been.size();
        }
    }

    /**
     * Its fields are filled by ButterKnife through the generated
     * SeHomePageAdapter$YiMinProjectItemViewHolder_ViewBinding, which assigns them directly. That
     * is why they are package-visible, not private.
     */
    public class YiMinProjectItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leftMargin30)
        View leftMargin30;
        @BindView(R.id.leftMargin8)
        View leftMargin8;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.rightMargin8)
        View rightMargin8;
        @BindView(R.id.rightMargin30)
        View rightMargin30;

        YiMinProjectItemViewHolder(View view) {
            super(view);
            // A missing id or wrongly typed view in item_home_yiming_project_item throws
            // IllegalStateException here, while onCreateViewHolder is building the holder.
            ButterKnife.bind(this, view);
        }
    }


}
