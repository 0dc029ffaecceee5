/*
 * Turns a parsed home-page response into the ordered list of sections the home page shows.
 * getHomePageBean reads a position number and a show flag for each section from the response's
 * order and show objects. It then appends one or more HomepageActivityBean entries per visible
 * section and stamps each with that section's position. Some sections are wrapped in a new
 * container bean, while others add the response's own objects after changing their order, so the
 * input is modified in place; the list is sorted once at the end.
 */
package cn.ym.melmerex.utils.homepage;

import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.FormBean;
import cn.ym.melmerex.bean.homepage.HomepageActivityBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.utils.JsonBeanUtil;

import com.andview.refreshview.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePageUtils {
    /**
     * Returns an empty list when the response has no order object, so even the banner entry is
     * added only once ordering is known. The show object is read without a null check, so callers
     * must supply one whenever an order object is present.
     */
    public static List<HomepageActivityBean> getHomePageBean(HomePageBean datas){
        HomePageBean.OrderBean orderBean = datas.getOrder();
        HomePageBean.IsShow isShow = datas.getIsShow();
        //初始化HomepageActivityBean重要）
        List<HomepageActivityBean> homepageActivityBeans = new ArrayList<>();

        //3.1.排序重要步骤
        if (orderBean!=null && !"".equals(orderBean)&& orderBean != null) {
            //3.2.排序
            int banner = JsonBeanUtil.getInteger(orderBean.getBanner(), 1);
            // Like banner above, each section's position is read with its own fallback from 1 to
            // 13 passed to JsonBeanUtil.getInteger; these ints are what setOrder receives further
            // down.
            int housing = JsonBeanUtil.getInteger(orderBean.getHouse(), 2);
            int form = JsonBeanUtil.getInteger(orderBean.getForm(), 3);
            int nav = JsonBeanUtil.getInteger(orderBean.getNav(), 4);
            int project = JsonBeanUtil.getInteger(orderBean.getProject(), 5);
            int process = JsonBeanUtil.getInteger(orderBean.getProcess(), 6);
            int activity = JsonBeanUtil.getInteger(orderBean.getActivity(), 7);
            int news = JsonBeanUtil.getInteger(orderBean.getNews(), 8);
            int sucCase = JsonBeanUtil.getInteger(orderBean.getSucCase(), 9);
            int yiMinProgram = JsonBeanUtil.getInteger(orderBean.getEmigrate(), 10);
            int icons = JsonBeanUtil.getInteger(orderBean.getIcon(), 11);
            int lesson = JsonBeanUtil.getInteger(orderBean.getLesson(), 12);
            int service = JsonBeanUtil.getInteger(orderBean.getService(), 13);

            //3.3.是否显示
            boolean isShowBanner = JsonBeanUtil.isTrue(isShow.getBanner());
            // Each show flag comes from JsonBeanUtil.isTrue on the matching field of the show
            // object; a section whose flag is false adds nothing below, except the banner.
            boolean isShowHousing = JsonBeanUtil.isTrue(isShow.getHouse());
            boolean isShowForm = JsonBeanUtil.isTrue(isShow.getForm());
            boolean isShowNav = JsonBeanUtil.isTrue(isShow.getNav());
            boolean isShowProject = JsonBeanUtil.isTrue(isShow.getProject());
            boolean isShowProcess = JsonBeanUtil.isTrue(isShow.getProcess());
            boolean isShowActivity = JsonBeanUtil.isTrue(isShow.getActivity());
            boolean isShowNews = JsonBeanUtil.isTrue(isShow.getNews());
            boolean isShowSucCase = JsonBeanUtil.isTrue(isShow.getSucCase());
            boolean isShowYiMinProgram = JsonBeanUtil.isTrue(isShow.getEmigrate());
            boolean isShowIcons = JsonBeanUtil.isTrue(isShow.getIcon());
            boolean isShowLesson = JsonBeanUtil.isTrue(isShow.getLesson());
            boolean isShowService = JsonBeanUtil.isTrue(isShow.getService());

            //3.5.添加到数据源
            if (isShowService) {
                // The response's own service object is added as is, after its order is overwritten
                // with the service position.
                if (datas.getService() != null) {
                    HomePageBean.Service serviceBean = datas.getService();
                    datas.getService().setOrder(service);
                    homepageActivityBeans.add(serviceBean);
                }
            }

            //轮播图：未显示或无数据时仍添加一个空的轮播项
            if (isShowBanner && datas.getBanner() != null && datas.getBanner().size() > 0) {
                // A new wrapper collects every banner item from the response, and each item is
                // also stamped with the banner position, so the wrapper and its children share it.
                HomePageBean.BannerBean bannerBean = new HomePageBean.BannerBean();
                bannerBean.getBannerBeans().clear();
                bannerBean.setOrder(banner);
                for (HomePageBean.BannerBean bannerBeen : datas.getBanner()) {
                    bannerBeen.setOrder(banner);
                    bannerBean.getBannerBeans().add(bannerBeen);
                }
                homepageActivityBeans.add(bannerBean);
            } else {
                HomePageBean.BannerBean bannerBean = new HomePageBean.BannerBean();
                bannerBean.setOrder(banner);
                homepageActivityBeans.add(bannerBean);
            }
            if (isShowLesson) {
                // Lessons need a non-empty list; they are copied into one new wrapper, so the
                // whole list takes a single slot in the result.
                if (datas.getLesson() != null && datas.getLesson().size() > 0) {
                    HomePageBean.LessonBean lessonBean = new HomePageBean.LessonBean();
                    lessonBean.getLessonBeans().addAll(datas.getLesson());
                    lessonBean.setOrder(lesson);
                    homepageActivityBeans.add(lessonBean);

                }
            }
            if (isShowNav) {
                // Nav items likewise become one wrapper entry, and an empty list adds nothing.
                if (datas.getNav() != null && datas.getNav().size() > 0) {
                    HomePageBean.NavBean navBean = new HomePageBean.NavBean();
                    for (HomePageBean.NavBean bean : datas.getNav()) {
                        navBean.getNavBeans().add(bean);
                    }
                    navBean.setOrder(nav);
                    homepageActivityBeans.add(navBean);
                }
            }
            if (isShowProject) {
                // The project object is added directly; setOrder changes the same object the
                // response holds.
                if (datas.getProject() !=null) {
                    ProjectBeanFromOA projectBean = datas.getProject();
                    datas.getProject().setOrder(project);
                    homepageActivityBeans.add(projectBean);
                }
            }
            if (isShowProcess) {
                // Besides its position, the process section receives the response's top-level
                // location through setSwLocation before it is added.
                if (datas.getProcess() != null) {
                    datas.getProcess().setOrder(process);
                    datas.getProcess().setSwLocation(datas.getLocation());
                    homepageActivityBeans.add(datas.getProcess());
                }
            }
            //活动
            if (isShowActivity) {
                if (datas.getActivity() != null) {
                    // Unlike the wrapped sections, each activity becomes its own list entry; all
                    // of them get the same position and the response-level activity name.
                    for (ActivityBean bean : datas.getActivity()) {
                        bean.setOrder(activity);
                        bean.setActivityName(datas.getActivityName());
                    }
                    homepageActivityBeans.addAll(datas.getActivity());
                }
            }
            //新闻
            if (isShowNews) {
                if (datas.getNews() != null) {
                    // News items are also added one by one, each carrying the news position.
                    for (HomePageBean.NewsBean bean:datas.getNews()){
                        bean.setOrder(news);
                    }
                    homepageActivityBeans.addAll(datas.getNews());
                }
            }
            //精品案例
            if (isShowSucCase) {
                if (datas.getSucCase() != null) {
                    // Case items are wrapped into one entry; this check only rejects null, so an
                    // empty list still adds an empty wrapper.
                    HomePageBean.SucCaseBean sucCaseBean = new HomePageBean.SucCaseBean();
                    sucCaseBean.setOrder(sucCase);
                    for (HomePageBean.SucCaseBean bean : datas.getSucCase()) {
                        sucCaseBean.getBeans().add(bean);
                    }
                    homepageActivityBeans.add(sucCaseBean);
                }
            }
            //移民项目
            if (isShowYiMinProgram) {
                // Program items are wrapped the way lessons are and likewise need a non-empty
                // list.
                if (datas.getYiMingProjectBeen()!=null && datas.getYiMingProjectBeen().size() > 0) {
                    HomePageBean.YiMinProjectBean yiMinProjectBean = new HomePageBean.YiMinProjectBean();
                    yiMinProjectBean.setOrder(yiMinProgram);
                    for (HomePageBean.YiMinProjectBean bean : datas.getYiMingProjectBeen()) {
                        yiMinProjectBean.getBeans().add(bean);
                    }
                    homepageActivityBeans.add(yiMinProjectBean);
                }
            }
            //评估信息
            if (isShowForm) {
                if (datas.getForm() != null) {
                    // The form is wrapped in a new YiMinPingguBean that carries the form position;
                    // the FormBean's own order field is not touched here.
                    HomePageBean.YiMinPingguBean yiMinPingguBean = new HomePageBean.YiMinPingguBean();
                    yiMinPingguBean.setOrder(form);
                    yiMinPingguBean.setFormBean(datas.getForm());
                    homepageActivityBeans.add(yiMinPingguBean);
                }
            }
            if (isShowIcons) {
                // The same FormBean is added directly when the icons flag is set, with its order
                // overwritten to the icons position, so with both flags on it appears once wrapped
                // and once bare.
                FormBean formBean = datas.getForm();
                if (formBean != null) {
                    datas.getForm().setOrder(icons);
                    homepageActivityBeans.add(formBean);
                }
            }
            //4.排序
            if (homepageActivityBeans.size() > 0) {
                // Uses the elements' natural ordering, so HomepageActivityBean must be Comparable;
                // Collections.sort is stable, so entries that compare equal keep the insertion
                // order built above: service, banner, lessons, nav, project and so on.
                Collections.sort(homepageActivityBeans);
            }

            LogUtils.i("wq 0509 mHomepageActivityBeen:"+homepageActivityBeans);
        }
        return homepageActivityBeans;
    }
}
