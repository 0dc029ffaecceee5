/*
 * Mutable row model for the system permission list, filled through setters and read by the
 * permission row binding.
 */
package cn.ym.melmerex.bean.user;

/**
 * 系统权限管理列表的一行：标题、说明、是否已允许
 */
public class SysPowerManageBean {
    private String title;
    private String content;
    /**
     * Defaults to false, so a row whose setAllow is never called shows "去设置" rather than "已开启".
     */
    private boolean allow;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }
}
