/*
 * Holds three score totals as strings plus a list of entries, each with a name, a time and an
 * amount held as text. No field is derived from another.
 */
package cn.ym.melmerex.request.bean.integralcenter;

import java.util.List;

public class IntegralDetailBean {

    /**
     * The three totals are set independently; nothing here checks that surplusscore agrees with
     * getsoresum and usesoresum.
     */
    private String getsoresum;
    private String usesoresum;
    private String surplusscore;
    private List<ScoreDetailListBean> scoreDetailList;

    public String getGetsoresum() {
        return getsoresum;
    }

    public void setGetsoresum(String getsoresum) {
        this.getsoresum = getsoresum;
    }

    public String getUsesoresum() {
        return usesoresum;
    }

    public void setUsesoresum(String usesoresum) {
        this.usesoresum = usesoresum;
    }

    public String getSurplusscore() {
        return surplusscore;
    }

    public void setSurplusscore(String surplusscore) {
        this.surplusscore = surplusscore;
    }

    public List<ScoreDetailListBean> getScoreDetailList() {
        return scoreDetailList;
    }

    public void setScoreDetailList(List<ScoreDetailListBean> scoreDetailList) {
        this.scoreDetailList = scoreDetailList;
    }

    /**
     * A static nested entry type. The list of these entries is stored and returned as the same
     * object and is null until setScoreDetailList is called.
     */
    public static class ScoreDetailListBean {

        private String scoreName;
        private String scoreTime;
        private String scoreNum;

        public String getScoreName() {
            return scoreName;
        }

        public void setScoreName(String scoreName) {
            this.scoreName = scoreName;
        }

        public String getScoreTime() {
            return scoreTime;
        }

        public void setScoreTime(String scoreTime) {
            this.scoreTime = scoreTime;
        }

        public String getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(String scoreNum) {
            this.scoreNum = scoreNum;
        }
    }
}
