/*
 * Read-only model for investment announcements: the country and project they belong to and a list
 * of announcement files. Each file entry has the same six string fields as
 * SeInvestProgressBean.InvestDetailsBean but is a separate class, so the two cannot stand in for
 * each other. Unlike the progress beans, it has no status or visibility flag.
 */
package cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress;

import java.util.List;

/**
 * 投资公告
 */
public class SwInvesNoticeBean {
    /**
     * noticeCountry : 国家
     * noticeProject : 项目名称
     * noticeDetails : 公告文件
     */
    private String noticeCountry;
    private String noticeProject;
    /**
     * Null when the response has no noticeDetails key; an empty list means there are no
     * announcements.
     */
    private List<NoticeDetailsBean> noticeDetails;

    public String getNoticeCountry() {
        return noticeCountry;
    }

    public String getNoticeProject() {
        return noticeProject;
    }

    public List<NoticeDetailsBean> getNoticeDetails() {
        return noticeDetails;
    }

    /**
     * One announcement file entry; time and fileSize are raw strings, and formatting is left to
     * whoever displays them.
     */
    public static class NoticeDetailsBean {
        /**
         * time : 时间
         * description : 描述
         * fileName : 文件名
         * fileSize : 文件大小
         * fileType : 文件类型
         * fileUrl : 文件地址
         */
        private String time;
        private String description;
        private String fileName;
        private String fileSize;
        private String fileType;
        private String fileUrl;

        public String getTime() {
            return time;
        }

        public String getDescription() {
            return description;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
