/*
 * Models the home page response as one object with a field per section: activities, banners, nav
 * entries, news, success cases, lessons, migration projects, a process entry, a location block, a
 * service entry, a house entry and a form. Most section classes extend HomepageActivityBean and
 * override getShowType with their own HomePageType constant, so mixed items in one list can be
 * told apart by that value. Banner, news, lesson and migration-project beans also implement
 * ISwWebBean by pointing its shared id, URL, title and share accessors at their own fields, and
 * each names an app module. IsShow and OrderBean each hold one String per section key, and the
 * home page reads them beside the section data. Several getters are synchronized and build an
 * empty object on first call, so callers never get null from them.
 */
package cn.ym.melmerex.request.bean.homepage;

import cn.melmerex.rongcloud.rongcloud.bean.SeBaseBean;
import cn.ym.melmerex.bean.enums.BannerTypeEnmus;
import cn.ym.melmerex.bean.enums.HomePageType;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.FormBean;
import cn.ym.melmerex.bean.homepage.HomepageActivityBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root bean for the home page data. Besides getters and setters it holds no logic of its own
 * except the lazy house getter. Each field's name is the JSON key unless a SerializedName
 * annotation gives another key.
 */
public class HomePageBean extends SeBaseBean {

    private List<ActivityBean> activity;
    /**
     * Gson binds the JSON key "newOrder" to this field, so the Java field can be renamed freely,
     * but changing the annotation changes which key fills it.
     */
    @SerializedName("newOrder")
    private OrderBean order;
    /**
     * Per-section values kept as text in IsShow; this class never reads them itself.
     */
    private IsShow isShow;
    private List<BannerBean> banner;
    private List<NavBean> nav;
    private List<NewsBean> news;
    private List<SucCaseBean> sucCase;
    private ProjectBeanFromOA project;
    private HouseBean house;
    private String activityName;
    private ProcessBean process;
    private FormBean form;
    /**
     * The JSON key "emigrate" fills this list. The getter and setter keep the field's own
     * spelling, yiMingProjectBeen.
     */
    @SerializedName("emigrate")
    private List<YiMinProjectBean> yiMingProjectBeen;
    private List<LessonBean> lesson;

    /**
     * Has a getter but no setter, so outside this class the field is filled only through
     * reflection, such as Gson's field binding. The same holds for service and lesson below.
     */
    private SwLocation location;
    private Service service;

    public Service getService() {
        return service;
    }

    public SwLocation getLocation() {
        return location;
    }

    public List<LessonBean> getLesson() {
        return lesson;
    }

    public List<YiMinProjectBean> getYiMingProjectBeen() {
        return yiMingProjectBeen;
    }

    /**
     * Replaces the list reference itself. A later getYiMingProjectBeen returns exactly the list
     * passed here, including null.
     */
    public void setYiMingProjectBeen(List<YiMinProjectBean> yiMingProjectBeen) {
        this.yiMingProjectBeen = yiMingProjectBeen;
    }

    public ProjectBeanFromOA getProject() {
        return project;
    }

    public void setProject(ProjectBeanFromOA project) {
        this.project = project;
    }

    public IsShow getIsShow() {
        return isShow;
    }

    public ProcessBean getProcess() {
        return process;
    }

    /**
     * This setter is spelled setPrcoess while the getter is getProcess. Callers and any
     * reflection-based tools that look for a matching setter must use this spelling.
     */
    public void setPrcoess(ProcessBean prcoess) {
        this.process = prcoess;
    }

    /**
     * Never returns null. If no house was deserialized or set, the first call creates an empty
     * HouseBean and stores it, and later calls return that same instance. The method is
     * synchronized on this HomePageBean, so two threads calling it at the same moment cannot each
     * create a separate HouseBean.
     */
    public synchronized HouseBean getHouse() {
        if (house == null) {
            house = new HouseBean();
        }
        return house;
    }


    public FormBean getForm() {
        return form;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * Stores the caller's list reference as is. Changes made to that list afterwards show up
     * through getBanner.
     */
    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public List<SucCaseBean> getSucCase() {
        return sucCase;
    }

    public void setSucCase(List<SucCaseBean> sucCase) {
        this.sucCase = sucCase;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Unlike the other section classes, this one is a non-static inner class. Each instance is
     * tied to an enclosing HomePageBean, and code outside this class must create it through an
     * existing HomePageBean instance.
     */
    public class ProcessBean extends HomepageActivityBean {
        @Override
        public HomePageType getShowType() {
            // Tags this item as the process section for code that dispatches on getShowType.
            return HomePageType.流程process;
        }

        private String title;
        private String url;
        private String shareUrl;
        private String content;

        /**
         * Package-private rather than private like its siblings, so classes in this package can
         * read or assign it directly as well as through the accessors.
         */
        SwLocation swLocation;

        public SwLocation getSwLocation() {
            return swLocation;
        }

        public void setSwLocation(SwLocation swLocation) {
            this.swLocation = swLocation;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Service section, holding only a URL beside what HomepageActivityBean provides. Its show type
     * is distinct from the process type.
     */
    public static class Service extends HomepageActivityBean {

        @Override
        public HomePageType getShowType() {
            return HomePageType.后续服务service;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }

        /**
         * Declared after its accessors. The field order has no effect on Gson binding, which
         * matches by name.
         */
        String serviceUrl;


    }

    /**
     * Location section. It returns the same show type as ProcessBean, so code that branches only
     * on getShowType treats a location item and a process item alike.
     */
    public static class SwLocation extends HomepageActivityBean {
        @Override
        public HomePageType getShowType() {
            return HomePageType.流程process;
        }

        /**
         * Has no accessor in this class, so code outside the package reads it only through
         * reflection.
         */
        String bgPic;
        /**
         * The JSON key "list" fills locationBeans. The getter does no lazy creation, so it returns
         * null when the key is absent.
         */
        @SerializedName("list")
        List<LocationBean> locationBeans;
        public List<LocationBean> getLocationBeans(){
            return locationBeans;
        }

        /**
         * One location entry with an address, a city and two separate location values, all kept as
         * plain strings with no parsing here. It is Serializable so it can be passed wherever Java
         * serialization is required.
         */
        public static class LocationBean implements Serializable {
            private String address;
            private String bdLocation;
            private String city;
            private String gdLocation;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBdLocation() {
                return bdLocation;
            }

            public void setBdLocation(String bdLocation) {
                this.bdLocation = bdLocation;
            }

            public String getGdLocation() {
                return gdLocation;
            }

            public void setGdLocation(String gdLocation) {
                this.gdLocation = gdLocation;
            }


        }
    }

    /**
     * Holds one String per home page section, with the same keys as OrderBean. The values stay
     * text and are never converted to booleans here, so how they are read is left to the code that
     * uses them.
     */
    public static class IsShow {
        private String activity;
        private String banner;
        private String nav;
        private String news;
        private String sucCase;
        private String icon;
        private String emigrate;
        private String project;
        private String house;
        private String process;
        private String form;
        private String service;
        private String lesson;

        /**
         * Service and lesson have getters only. Unlike the other keys, they can be set only by
         * deserialization.
         */
        public String getService(){
            return service;
        }


        public String getLesson() {
            return lesson;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getEmigrate() {
            return emigrate;
        }

        public void setEmigrate(String emigrate) {
            this.emigrate = emigrate;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getSucCase() {
            return sucCase;
        }

        public void setSucCase(String sucCase) {
            this.sucCase = sucCase;
        }
    }

    /**
     * Banner entry. It is both a home page item, through getShowType, and a web page source,
     * through ISwWebBean, with every web accessor delegating to a banner field.
     */
    public static class BannerBean extends HomepageActivityBean implements ISwWebBean {

        private String bannerId;
        private String bannerImg;
        private String bannerTitle;
        private String bannerContent;
        private String bannerLink;
        private String bannerType;
        private String bannerShareLink;
        /**
         * Package-private nested list of banners, filled lazily by getBannerBeans.
         */
        List<BannerBean> bannerBeans;

        /**
         * Creates an empty ArrayList on first call and keeps it, so callers can add to the result
         * without a null check. It is synchronized on this banner instance so the list is created
         * once even with concurrent callers.
         */
        public synchronized List<BannerBean> getBannerBeans() {
            if (bannerBeans == null) {
                bannerBeans = new ArrayList<>();
            }
            return bannerBeans;
        }


        @Override
        public HomePageType getShowType() {
            return HomePageType.头部图片Banner;
        }

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getBannerContent() {
            return bannerContent;
        }

        public void setBannerContent(String bannerContent) {
            this.bannerContent = bannerContent;
        }

        public String getBannerLink() {
            return bannerLink;
        }

        public void setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
        }

        public String getBannerShareLink() {
            return bannerShareLink;
        }

        public void setBannerShareLink(String bannerShareLink) {
            this.bannerShareLink = bannerShareLink;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        /**
         * The ISwWebBean mapping below uses bannerId as the id, bannerShareLink as the share URL,
         * bannerLink as the page URL, and bannerTitle as both the title and the share title.
         * bannerContent supplies the share content.
         */
        @Override
        public String getSwWebId() {
            return this.getBannerId();
        }

        @Override
        public String getSwWebShareUrl() {
            return this.getBannerShareLink();
        }

        @Override
        public String getSwWebShareTitle() {
            return this.getBannerTitle();
        }

        @Override
        public String getSwWebShareContent() {
            return this.getBannerContent();
        }

        @Override
        public String getSwWebUrl() {
            return this.getBannerLink();
        }

        @Override
        public String getSwWebTitle() {
            return this.getBannerTitle();
        }

        /**
         * Picks the app module from bannerType by comparing it with each BannerTypeEnmus value in
         * turn: ACT, NEWS, PROJECT, LINK, then CASE. The first match wins. For example, a
         * bannerType equal to NEWS's value yields 最新资讯, the same module NewsBean always reports,
         * while any value matching none of the five yields 未知.
         */
        @Override
        public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
            // equals is called on the enum's value, not on bannerType, so a null bannerType is
            // just unequal to every case and reaches the 未知 fallback instead of throwing.
            if (BannerTypeEnmus.ACT.getValue().equals(this.bannerType)) {
                return YmAppModuleTypeEnum.热门活动;
            } else if (BannerTypeEnmus.NEWS.getValue().equals(this.bannerType)) {
                return YmAppModuleTypeEnum.最新资讯;
            } else if (BannerTypeEnmus.PROJECT.getValue().equals(this.bannerType)) {
                return YmAppModuleTypeEnum.国家项目;
            } else if (BannerTypeEnmus.LINK.getValue().equals(this.bannerType)) {
                return YmAppModuleTypeEnum.H5页面;
            } else if (BannerTypeEnmus.CASE.getValue().equals(this.bannerType)) {
                return YmAppModuleTypeEnum.成功案例;
            }
            return YmAppModuleTypeEnum.未知;
        }
    }

    /**
     * Navigation entry with two type ids, an image and a name. It carries a lazily created child
     * list of further NavBean items.
     */
    public static class NavBean extends HomepageActivityBean {

        private String gjTypeId;
        private String tzTypeId;
        private String navImg;
        private String navName;
        private List<NavBean> navBeans;

        @Override
        public HomePageType getShowType() {
            return HomePageType.导航列表nav;
        }

        /**
         * Same lazy pattern as getBannerBeans. The first call stores an empty list and every later
         * call returns that same list, synchronized on this nav entry.
         */
        public synchronized List<NavBean> getNavBeans() {
            if (navBeans == null) {
                navBeans = new ArrayList<>();
            }
            return navBeans;
        }

        public String getGjTypeId() {
            return gjTypeId;
        }

        public void setGjTypeId(String gjTypeId) {
            this.gjTypeId = gjTypeId;
        }

        public String getTzTypeId() {
            return tzTypeId;
        }

        public void setTzTypeId(String tzTypeId) {
            this.tzTypeId = tzTypeId;
        }

        public String getNavImg() {
            return navImg;
        }

        public void setNavImg(String navImg) {
            this.navImg = navImg;
        }

        public String getNavName() {
            return navName;
        }

        public void setNavName(String navName) {
            this.navName = navName;
        }
    }

    /**
     * News entry. Its web accessors map newsId, newsShareUrl, newsTitle, newsContent and newsUrl
     * onto ISwWebBean.
     */
    public static class NewsBean extends HomepageActivityBean implements ISwWebBean {

        @Override
        public HomePageType getShowType() {
            return HomePageType.资讯news;
        }

        private String newsId;
        private String newsPic;
        private String newsTitle;
        private String newsContent;
        private String newsUrl;
        /**
         * Kept as a raw string. Nothing here parses or checks it as a date.
         */
        private String onlineTime;
        private String newsShareUrl;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public String getNewsPic() {
            return newsPic;
        }

        public void setNewsPic(String newsPic) {
            this.newsPic = newsPic;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(String newsContent) {
            this.newsContent = newsContent;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getNewsShareUrl() {
            return newsShareUrl;
        }

        public void setNewsShareUrl(String newsShareUrl) {
            this.newsShareUrl = newsShareUrl;
        }

        @Override
        public String getSwWebId() {
            return this.getNewsId();
        }

        @Override
        public String getSwWebShareUrl() {
            return this.getNewsShareUrl();
        }

        @Override
        public String getSwWebShareTitle() {
            return this.getNewsTitle();
        }

        @Override
        public String getSwWebShareContent() {
            return this.getNewsContent();
        }

        @Override
        public String getSwWebUrl() {
            return this.getNewsUrl();
        }

        @Override
        public String getSwWebTitle() {
            return this.getNewsTitle();
        }

        /**
         * Always reports 最新资讯 whatever the news content is, unlike BannerBean, which chooses its
         * module from its type field.
         */
        @Override
        public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
            return YmAppModuleTypeEnum.最新资讯;
        }
    }

    /**
     * Success case entry. It has id, URL and share URL fields like the web-enabled beans but does
     * not implement ISwWebBean, so it cannot be passed where that interface is required without an
     * adapter.
     */
    public static class SucCaseBean extends HomepageActivityBean {

        @Override
        public HomePageType getShowType() {
            return HomePageType.案例sucCase;
        }

        private String caseId;
        private String casePic;
        private String caseTime;
        private String caseTitle;
        private String caseContent;
        private String caseUrl;
        private String caseShareUrl;
        /**
         * Package-private child list, created on first getBeans call.
         */
        List<SucCaseBean> beans;

        /**
         * Synchronized lazy creation, as in the other nested-list getters. It returns the same
         * mutable list on every call.
         */
        public synchronized List<SucCaseBean> getBeans() {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            return beans;
        }

        public String getCaseId() {
            return caseId;
        }

        public void setCaseId(String caseId) {
            this.caseId = caseId;
        }

        public String getCaseTime() {
            return caseTime;
        }

        public void setCaseTime(String caseTime) {
            this.caseTime = caseTime;
        }

        public String getCasePic() {
            return casePic;
        }

        public void setCasePic(String casePic) {
            this.casePic = casePic;
        }

        public String getCaseTitle() {
            return caseTitle;
        }

        public void setCaseTitle(String caseTitle) {
            this.caseTitle = caseTitle;
        }

        public String getCaseContent() {
            return caseContent;
        }

        public void setCaseContent(String caseContent) {
            this.caseContent = caseContent;
        }

        public String getCaseUrl() {
            return caseUrl;
        }

        public void setCaseUrl(String caseUrl) {
            this.caseUrl = caseUrl;
        }

        public String getCaseShareUrl() {
            return caseShareUrl;
        }

        public void setCaseShareUrl(String caseShareUrl) {
            this.caseShareUrl = caseShareUrl;
        }
    }

    /**
     * Lesson entry, a web page source that is also Serializable. Its ISwWebBean accessors map
     * lessonId, lessonShareUrl, lessonTitle, lessonContent and lessonUrl.
     */
    public static class LessonBean extends HomepageActivityBean implements ISwWebBean, Serializable {

        @Override
        public HomePageType getShowType() {
            return HomePageType.课堂lesson;
        }

        private String lessonId;
        private String lessonTitle;
        private String lessonContent;
        private String countryId;
        private String countryName;
        private String lessonUrl;
        private String lessonPic;
        /**
         * fileType and fileSize are both strings, so a size is not parsed or range-checked here.
         */
        private String fileType;
        private String fileSize;
        private String registerStatus;
        private String lessonShareUrl;
        /**
         * Initialized when the object is constructed instead of lazily, so its getter needs no
         * lock. An assignment to the field made later, including by reflection, replaces this
         * empty list.
         */
        List<LessonBean> lessonBeans = new ArrayList<>();

        public List<LessonBean> getLessonBeans() {
            return lessonBeans;
        }

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public void setLessonTitle(String lessonTitle) {
            this.lessonTitle = lessonTitle;
        }

        public String getLessonContent() {
            return lessonContent;
        }

        public void setLessonContent(String lessonContent) {
            this.lessonContent = lessonContent;
        }

        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getLessonPic() {
            return lessonPic;
        }

        public void setLessonPic(String lessonPic) {
            this.lessonPic = lessonPic;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getRegisterStatus() {
            return registerStatus;
        }

        public void setRegisterStatus(String registerStatus) {
            this.registerStatus = registerStatus;
        }

        public String getLessonUrl() {
            return lessonUrl;
        }

        public void setLessonUrl(String lessonUrl) {
            this.lessonUrl = lessonUrl;
        }

        public String getLessonShareUrl() {
            return lessonShareUrl;
        }

        public void setLessonShareUrl(String lessonShareUrl) {
            this.lessonShareUrl = lessonShareUrl;
        }

        @Override
        public String getSwWebId() {
            return this.getLessonId();
        }

        @Override
        public String getSwWebShareUrl() {
            return this.getLessonShareUrl();
        }

        /**
         * Title and share title both come from lessonTitle, so changing one changes both as seen
         * through ISwWebBean.
         */
        @Override
        public String getSwWebShareTitle() {
            return this.getLessonTitle();
        }

        @Override
        public String getSwWebShareContent() {
            return this.getLessonContent();
        }

        @Override
        public String getSwWebUrl() {
            return this.getLessonUrl();
        }

        @Override
        public String getSwWebTitle() {
            return this.getLessonTitle();
        }

        /**
         * Always reports the 移民课堂 module.
         */
        @Override
        public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
            return YmAppModuleTypeEnum.移民课堂;
        }
    }

    /**
     * Filled from the "newOrder" key. It repeats IsShow's section keys with one String each, and
     * the home page reads them together with the section data. Field order differs from IsShow,
     * which has no effect because Gson matches fields by name.
     */
    public static class OrderBean {
        private String activity;
        private String banner;
        private String nav;
        private String news;
        private String sucCase;
        private String icon;
        private String emigrate;
        private String project;
        private String house;
        private String process;
        private String form;
        private String lesson;
        private String service;


        /**
         * Like IsShow, service and lesson have getters only, so they are set only through
         * deserialization.
         */
        public String getService(){
            return service;
        }

        public String getLesson() {
            return lesson;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getEmigrate() {
            return emigrate;
        }

        public void setEmigrate(String emigrate) {
            this.emigrate = emigrate;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getSucCase() {
            return sucCase;
        }

        public void setSucCase(String sucCase) {
            this.sucCase = sucCase;
        }
    }

    /**
     * House section with no fields of its own. It only supplies its show type, which is why
     * getHouse can build an empty one on demand.
     */
    public static class HouseBean extends HomepageActivityBean {
        @Override
        public HomePageType getShowType() {
            return HomePageType.房产house;
        }
    }

    /**
     * Migration project entry, with a lazily created child list and an ISwWebBean mapping over its
     * project fields. It reports the 国家项目 module, the same one a banner of type PROJECT reports.
     */
    public static class YiMinProjectBean extends HomepageActivityBean implements ISwWebBean, Serializable {

        /**
         * Package-private child list, null until getBeans first runs.
         */
        List<YiMinProjectBean> beans;

        /**
         * Synchronized on this project instance. The first call creates and stores an empty list,
         * and every later call returns that same list.
         */
        public synchronized List<YiMinProjectBean> getBeans() {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            return beans;
        }

        @Override
        public HomePageType getShowType() {
            return HomePageType.移民项目yiMinProject;
        }

        /**
         * These fields are package-private, so classes in this package can assign them directly as
         * well as through the setters.
         */
        String projectId;
        String projectType;
        String countryName;
        String projectPic;
        String projectTitle;
        String projectContent;
        String projectUrl;
        String projectShareUrl;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getProjectPic() {
            return projectPic;
        }

        public void setProjectPic(String projectPic) {
            this.projectPic = projectPic;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public void setProjectTitle(String projectTitle) {
            this.projectTitle = projectTitle;
        }

        public String getProjectContent() {
            return projectContent;
        }

        public void setProjectContent(String projectContent) {
            this.projectContent = projectContent;
        }

        public String getProjectUrl() {
            return projectUrl;
        }

        public void setProjectUrl(String projectUrl) {
            this.projectUrl = projectUrl;
        }

        public String getProjectShareUrl() {
            return projectShareUrl;
        }

        public void setProjectShareUrl(String projectShareUrl) {
            this.projectShareUrl = projectShareUrl;
        }

        @Override
        public String getSwWebId() {
            return this.getProjectId();
        }

        @Override
        public String getSwWebShareUrl() {
            return this.getProjectShareUrl();
        }

        /**
         * Share title and title both come from projectTitle.
         */
        @Override
        public String getSwWebShareTitle() {
            return this.getProjectTitle();
        }

        @Override
        public String getSwWebShareContent() {
            return this.getProjectContent();
        }

        @Override
        public String getSwWebUrl() {
            return this.getProjectUrl();
        }

        @Override
        public String getSwWebTitle() {
            return this.getProjectTitle();
        }

        @Override
        public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
            return YmAppModuleTypeEnum.国家项目;
        }
    }

    /**
     * Wraps a single FormBean with its own show type, 移民评估yiMinPinggu. No field of HomePageBean
     * holds this class, so any instance comes from code that builds it directly.
     */
    public static class YiMinPingguBean extends HomepageActivityBean implements Serializable {

        public FormBean getFormBean() {
            return formBean;
        }

        public void setFormBean(FormBean formBean) {
            this.formBean = formBean;
        }

        /**
         * Declared after its accessors. It is package-private and starts as null until setFormBean
         * or deserialization assigns it.
         */
        FormBean formBean;

        @Override
        public HomePageType getShowType() {
            return HomePageType.移民评估yiMinPinggu;
        }
    }
}
