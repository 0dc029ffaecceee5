/*
 * Update info in which every field is a string, including the update type and version, so
 * comparisons are textual: for example "2" and "02" are different update types.
 */
package cn.melmerex.rongcloud.rongcloud.bean.app;

/**
 * 版本更新
 */
public class CheckAppUpdateBean {
    /**
     * updateType : "2" 强制更新，"3" 不提示，其它为可选更新
     * versionTitle : 标题
     * versionDescription : 更新说明
     * version : 新版本号
     * downloadUrl : 安装包地址
     */
    private String updateType;
    private String versionTitle;
    private String versionDescription;
    private String version;
    private String downloadUrl;

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionTitle() {
        return versionTitle;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
