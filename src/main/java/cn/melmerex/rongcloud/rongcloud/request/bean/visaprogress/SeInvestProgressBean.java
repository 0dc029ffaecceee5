/*
 * Read-only model of an investment's progress: the country and project it belongs to, a status
 * string, and a list of progress files, each with a time, a description and file metadata. Nothing
 * converts or validates the values, so time and fileSize keep whatever text the server sent.
 */
package cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress;

import java.util.List;

/**
 * 投资进度
 */
public class SeInvestProgressBean {
    /**
     * investStatus : "VALID" 显示进度
     * investCountry : 国家
     * investProject : 项目名称
     * investDetails : 进度文件
     */
    private String investStatus;
    private String investCountry;
    private String investProject;
    /**
     * Stays null when the parsed JSON has no investDetails key, so callers that iterate it must
     * check for null.
     */
    private List<InvestDetailsBean> investDetails;

    /**
     * Only "VALID" is documented as showing progress; compare with "VALID".equals(...) because the
     * value can be null.
     */
    public String getInvestStatus() {
        return investStatus;
    }

    public String getInvestCountry() {
        return investCountry;
    }

    public String getInvestProject() {
        return investProject;
    }

    public List<InvestDetailsBean> getInvestDetails() {
        return investDetails;
    }

    /**
     * One progress file entry, held as six plain strings.
     */
    public static class InvestDetailsBean {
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
