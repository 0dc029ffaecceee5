/*
 * Lists the score items of one score type; each item has a title and score, plus a per-country
 * detail list with its own score and text.
 */
package cn.ym.melmerex.request.bean.integralcenter;

import java.util.List;

/**
 * 某一积分类型下的积分说明列表
 */
public class SeIntegralDataBean {
    private List<ScoreTypeInfoListBean> scoreTypeInfoList;

    public List<ScoreTypeInfoListBean> getScoreTypeInfoList() {
        return scoreTypeInfoList;
    }

    public static class ScoreTypeInfoListBean {
        private String stId;
        private String title;
        /**
         * Kept as text at both levels, so parse it before adding or comparing scores.
         */
        private String scoreNum;
        private List<ScoreTypeInfoDetailListBean> scoreTypeInfoDetailList;

        public String getStId() {
            return stId;
        }

        public String getTitle() {
            return title;
        }

        public String getScoreNum() {
            return scoreNum;
        }

        public List<ScoreTypeInfoDetailListBean> getScoreTypeInfoDetailList() {
            return scoreTypeInfoDetailList;
        }

        /**
         * One country's entry under a score item.
         */
        public static class ScoreTypeInfoDetailListBean {
            private String countryName;
            private String scoreNum;
            private String titleDetail;

            public String getCountryName() {
                return countryName;
            }

            public String getScoreNum() {
                return scoreNum;
            }

            public String getTitleDetail() {
                return titleDetail;
            }
        }
    }
}
