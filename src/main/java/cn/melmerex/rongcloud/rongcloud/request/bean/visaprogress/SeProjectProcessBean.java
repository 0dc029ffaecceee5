/*
 * Describes one visa application's progress as returned by the server. It holds identifying
 * strings (country, applicant, project, contract number, visa holder), a status, an optional
 * schedule block and a list of progress steps. Each step can carry its own list of
 * original-document entries. The top class and every nested class implement Serializable so the
 * whole tree can travel as an Intent extra; a nested type without it would make that transfer fail
 * at runtime. All values are strings that are compared against documented codes, not parsed into
 * numbers or dates.
 */
package cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress;

import java.io.Serializable;
import java.util.List;

/**
 * 签证项目进度（整体随 Intent 传给排期页，所以可序列化）
 */
public class SeProjectProcessBean implements Serializable {
    /**
     * applyCountry : 国家
     * applyCstm : 申请人
     * applyProject : 项目名称
     * conNo : 合同编号
     * cstmName : 签证人
     * progressStatus : "VALID" 显示进度，"END" 已结案
     * schedule : 排期
     * progressDetails : 进度
     */
    private String applyCountry;
    private String applyCstm;
    private String applyProject;
    /**
     * Contract number, kept as text.
     */
    private String conNo;
    private String cstmName;
    /**
     * "VALID" shows progress and "END" means the case is closed; any other value matches neither
     * check.
     */
    private String progressStatus;
    /**
     * Null when the response has no schedule; its class must stay Serializable for the Intent
     * transfer.
     */
    private ScheduleBean schedule;
    /**
     * Declared as List; serialization depends on the runtime list class, such as the ArrayList
     * Gson creates, being Serializable.
     */
    private List<ProgressDetailsBean> progressDetails;

    public String getApplyCountry() {
        return applyCountry;
    }

    public String getApplyCstm() {
        return applyCstm;
    }

    public String getApplyProject() {
        return applyProject;
    }

    public String getConNo() {
        return conNo;
    }

    public String getCstmName() {
        return cstmName;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public ScheduleBean getSchedule() {
        return schedule;
    }

    public List<ProgressDetailsBean> getProgressDetails() {
        return progressDetails;
    }

    /**
     * Controls the schedule entry point. scheduleShow must be the string "true", not a boolean.
     * scheduleStatus "INVALID" hides only the share button, not the entry itself.
     */
    public static class ScheduleBean implements Serializable {
        /**
         * scheduleShow : "true" 显示排期入口
         * scheduleTitle : 标题
         * scheduleContent : 分享内容
         * scheduleUrl : 排期页地址
         * scheduleStatus : "INVALID" 不显示分享按钮
         */
        private String scheduleShow;
        private String scheduleTitle;
        private String scheduleContent;
        private String scheduleUrl;
        private String scheduleStatus;

        public String getScheduleShow() {
            return scheduleShow;
        }

        public String getScheduleTitle() {
            return scheduleTitle;
        }

        public String getScheduleContent() {
            return scheduleContent;
        }

        public String getScheduleUrl() {
            return scheduleUrl;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }
    }

    /**
     * One step in the progress timeline. The file fields describe a single attached file, and
     * pStatus "1" marks that file as not openable. scheduleType "2" means entityFileVOS holds a
     * list of original documents.
     */
    public static class ProgressDetailsBean implements Serializable {
        /**
         * title : 进度名称
         * time : 时间
         * description : 描述
         * fileName : 文件名
         * fileSize : 文件大小
         * fileType : 文件类型
         * fileUrl : 文件地址
         * pStatus : "1" 文件不能打开
         * scheduleType : "2" 有原件列表
         * entityFileVOS : 原件列表
         */
        private String title;
        private String time;
        private String description;
        private String fileName;
        private String fileSize;
        private String fileType;
        private String fileUrl;
        /**
         * Reflective parsing maps by field name, so the JSON key must be pStatus even though the
         * getter is getPStatus.
         */
        private String pStatus;
        private String scheduleType;
        /**
         * Only meaningful when scheduleType is "2"; otherwise it may be null or empty.
         */
        private List<FileBean> entityFileVOS;

        public String getTitle() {
            return title;
        }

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

        public String getPStatus() {
            return pStatus;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public List<FileBean> getEntityFileVOS() {
            return entityFileVOS;
        }

        /**
         * One original-document entry; createDate is kept as the server's text.
         */
        public static class FileBean implements Serializable {
            /**
             * fileName : 文件名
             * fileSize : 文件大小
             * fileUrl : 文件地址
             * fileDesc : 描述
             * createDate : 日期
             */
            private String fileName;
            private String fileSize;
            private String fileUrl;
            private String fileDesc;
            private String createDate;

            public String getFileName() {
                return fileName;
            }

            public String getFileSize() {
                return fileSize;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getFileDesc() {
                return fileDesc;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
