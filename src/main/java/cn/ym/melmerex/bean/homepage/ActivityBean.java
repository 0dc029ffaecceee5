/*
 * Holds one activity and its follow-up ("back") record as plain strings, and presents them to the
 * homepage as the activity show type. It also implements ISwWebBean by delegating each web
 * accessor to an activity getter: the id, share URL, share content and page URL come from the
 * matching activity fields, and both titles come from activityTitle. Nothing in the class parses
 * or validates the strings.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.bean.enums.HomePageType;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

import java.io.Serializable;

public class ActivityBean extends HomepageActivityBean implements Serializable, ISwWebBean {
    private String activityName;
    private String activityId;
    private String activityPic;
    private String activityTitle;
    private String activityContent;
    private String activityTime;
    private String activityAddress;
    private String activityUrl;
    private String activityShareUrl;
    /**
     * Kept as a String rather than a boolean; no code here interprets its value.
     */
    private String isOver;
    private String activityType;
    /**
     * Lower-case twin of activityBackId with no setter in this class; when non-null it takes
     * precedence in getActivityBackId.
     */
    private String activitybackId;

    /**
     * Written by setActivityBackId but returned only while activitybackId is null.
     */
    private String activityBackId;
    private String activityBackTitle;
    private String activityBackContent;
    private String activityBackUrl;
    private String activityBackShareUrl;
    private String activityBackStatus;

    /**
     * The three status fields are raw strings stored and returned unchanged; their allowed values
     * are not checked here.
     */
    private String activityStatus;
    private String activityJoinStatus;
    private String activityNoticeStatus;

    /**
     * Raw string like the status fields above, returned as stored.
     */
    private String urlStatus;

    /**
     * Fixed to HomePageType.活动activity whatever the field values, so every ActivityBean is shown
     * with the activity type.
     */
    @Override
    public HomePageType getShowType() {
        return HomePageType.活动activity;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityJoinStatus() {
        return activityJoinStatus;
    }

    public void setActivityJoinStatus(String activityJoinStatus) {
        this.activityJoinStatus = activityJoinStatus;
    }

    public String getActivityNoticeStatus() {
        return activityNoticeStatus;
    }

    public void setActivityNoticeStatus(String activityNoticeStatus) {
        this.activityNoticeStatus = activityNoticeStatus;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActivityShareUrl() {
        return activityShareUrl;
    }

    public void setActivityShareUrl(String activityShareUrl) {
        this.activityShareUrl = activityShareUrl;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getIsOver() {
        return isOver;
    }

    public void setIsOver(String isOver) {
        this.isOver = isOver;
    }

    /**
     * Prefers activitybackId whenever it is non-null, even when empty: activitybackId "" with
     * activityBackId "7" returns "". Only a null activitybackId lets the value from
     * setActivityBackId through.
     */
    public String getActivityBackId() {
        if (this.activitybackId != null) {
            return this.activitybackId;
        }
        return activityBackId;
    }

    public void setActivityBackId(String activityBackId) {
        this.activityBackId = activityBackId;
    }

    public String getActivityBackTitle() {
        return activityBackTitle;
    }

    public void setActivityBackTitle(String activityBackTitle) {
        this.activityBackTitle = activityBackTitle;
    }

    public String getActivityBackContent() {
        return activityBackContent;
    }

    public void setActivityBackContent(String activityBackContent) {
        this.activityBackContent = activityBackContent;
    }

    public String getActivityBackUrl() {
        return activityBackUrl;
    }

    public void setActivityBackUrl(String activityBackUrl) {
        this.activityBackUrl = activityBackUrl;
    }

    public String getActivityBackShareUrl() {
        return activityBackShareUrl;
    }

    public void setActivityBackShareUrl(String activityBackShareUrl) {
        this.activityBackShareUrl = activityBackShareUrl;
    }

    public String getActivityBackStatus() {
        return activityBackStatus;
    }

    public void setActivityBackStatus(String activityBackStatus) {
        this.activityBackStatus = activityBackStatus;
    }

    public String getUrlStatus() {
        return urlStatus;
    }

    public void setUrlStatus(String urlStatus) {
        this.urlStatus = urlStatus;
    }

    /**
     * ISwWebBean identifies the page by the activity id.
     */
    @Override
    public String getSwWebId() {
        return getActivityId();
    }

    @Override
    public String getSwWebShareUrl() {
        return getActivityShareUrl();
    }

    /**
     * Share title and page title (getSwWebTitle below) both resolve to activityTitle.
     */
    @Override
    public String getSwWebShareTitle() {
        return getActivityTitle();
    }

    @Override
    public String getSwWebShareContent() {
        return getActivityContent();
    }

    /**
     * The page URL is activityUrl, separate from the share URL activityShareUrl returned above.
     */
    @Override
    public String getSwWebUrl() {
        return getActivityUrl();
    }

    @Override
    public String getSwWebTitle() {
        return getActivityTitle();
    }

    /**
     * Always 热门活动, whose codes are "RMHD" and legacy "1", regardless of the activity's own type
     * field.
     */
    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        return YmAppModuleTypeEnum.热门活动;
    }
}
