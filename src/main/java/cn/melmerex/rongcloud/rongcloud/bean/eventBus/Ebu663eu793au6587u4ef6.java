/*
 * Event object that carries a BaseActivity together with a title, file URL, save name and file
 * size. All five are set at construction and exposed only through getters.
 */
package cn.melmerex.rongcloud.rongcloud.bean.eventBus;

import cn.wq.baseActivity.base.BaseActivity;

public class Ebu663eu793au6587u4ef6 {

    /**
     * Holds a reference to the activity for as long as this event object stays reachable.
     */
    BaseActivity baseActivity;
    String title;
    String fileUrl;
    String saveName;
    /**
     * fileSize is a long, so values above the int range fit without overflow.
     */
    long fileSize;

    /**
     * No argument is checked, so null values pass straight through to the getters.
     */
    public Ebu663eu793au6587u4ef6(BaseActivity baseActivity, String title, String fileUrl, String saveName, long fileSize) {
        this.baseActivity = baseActivity;
        this.title = title;
        this.fileUrl = fileUrl;
        this.saveName = saveName;
        this.fileSize = fileSize;
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    public String getTitle() {
        return title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getSaveName() {
        return saveName;
    }

    public long getFileSize() {
        return fileSize;
    }
}
