/*
 * Holds the result of an upload as plain data. The outer object has a nested DBean and a string H,
 * and the inner DBean carries a result flag, file and thumbnail addresses, a response code and
 * message, and a response time. Every field has a plain getter and setter, and each class has a
 * toString for logging. Nothing here checks or converts values, so fields stay null, or false for
 * the flag, until they are set.
 */
package cn.ym.melmerex.request.bean.user;

/**
 * description：upload bean
 */
public class SeUploadFileBean {
    /**
     * Null until setD is called; toString then prints "D=null" instead of failing, because string
     * concatenation renders a null reference as the text null.
     */
    private DBean D;
    private String H;

    public DBean getD() {
        return D;
    }

    public void setD(DBean D) {
        this.D = D;
    }

    public String getH() {
        return H;
    }

    public void setH(String H) {
        this.H = H;
    }

    /**
     * The label printed is UploadFileBean rather than SeUploadFileBean, so log searches must use
     * that text.
     */
    @Override
    public String toString() {
        return "UploadFileBean{" +
                "D=" + D +
                ", H='" + H + '\'' +
                '}';
    }

    /**
     * Static nested class, so a DBean can be created and filled without an outer instance.
     */
    public static class DBean {
        /**
         * Primitive boolean, so a value that was never set reads as false, the same as an explicit
         * false.
         */
        private boolean result;
        private String thumbFileAddr;
        private String fileAddr;
        private String resCode;

        private String resMsg;
        private String responseTime;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getThumbFileAddr() {
            return thumbFileAddr;
        }

        public void setThumbFileAddr(String thumbFileAddr) {
            this.thumbFileAddr = thumbFileAddr;
        }

        public String getFileAddr() {
            return fileAddr;
        }

        public void setFileAddr(String fileAddr) {
            this.fileAddr = fileAddr;
        }

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public String getResMsg() {
            return resMsg;
        }

        public void setResMsg(String resMsg) {
            this.resMsg = resMsg;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        @Override
        public String toString() {
            return "DBean{" +
                    "result=" + result +
                    ", thumbFileAddr='" + thumbFileAddr + '\'' +
                    ", fileAddr='" + fileAddr + '\'' +
                    ", resCode='" + resCode + '\'' +
                    ", resMsg='" + resMsg + '\'' +
                    ", responseTime='" + responseTime + '\'' +
                    '}';
        }
    }


}
