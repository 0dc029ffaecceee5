/*
 * Holds the overseas insurance page, with an intro, purposes, news and common questions. Every
 * part implements the empty marker interface OverseasInsuranceContentBean, so a single list can
 * hold rows of all four kinds. PurposeBean can gather sibling purposes into one row through
 * getBeans, and the news and question beans carry first/last flags that callers set to mark the
 * edges of their sections.
 */
package cn.ym.melmerex.request.bean.homepage.overseas;

import java.util.ArrayList;
import java.util.List;

/**
 * 海外保险页：简介、保险用途、保险资讯、常见问题。列表中的每一行都是OverseasInsuranceContentBean
 */
public class OverseasInsuranceBean {
    private IntroBean intro;
    private List<PurposeBean> purpose;
    private List<NewsBean> news;
    private List<ProblemBean> problem;

    public IntroBean getIntro() {
        return intro;
    }

    public List<PurposeBean> getPurpose() {
        return purpose;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public List<ProblemBean> getProblem() {
        return problem;
    }

    /**
     * 海外保险列表中的一行
     */
    public interface OverseasInsuranceContentBean {
    }

    /**
     * The intro section row, holding a title and content.
     */
    public static class IntroBean implements OverseasInsuranceContentBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 一个保险用途；列表中所有用途合为一行，放在beans里
     */
    public static class PurposeBean implements OverseasInsuranceContentBean {
        private String purposeName;
        private String purposePic;
        private String purposeUrl;
        /**
         * Stays null until getBeans is first called.
         */
        private List<PurposeBean> beans;

        public String getPurposeName() {
            return purposeName;
        }

        public String getPurposePic() {
            return purposePic;
        }

        public String getPurposeUrl() {
            return purposeUrl;
        }

        /**
         * Creates the list lazily and never returns null; synchronized so two threads calling it
         * first cannot each create a list and lose additions.
         */
        public synchronized List<PurposeBean> getBeans() {
            if (beans == null) {
                beans = new ArrayList<>();
            }
            return beans;
        }
    }

    /**
     * 保险资讯，first/last标记是否为资讯部分的第一条/最后一条
     */
    public static class NewsBean extends InformationBean implements OverseasInsuranceContentBean {
        /**
         * Both flags default to false and change only through their setters, so a section's first
         * and last items have to be marked explicitly.
         */
        private boolean first;
        private boolean last;

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }

    /**
     * 常见问题，first/last标记是否为问题部分的第一条/最后一条
     */
    public static class ProblemBean extends cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean implements OverseasInsuranceContentBean {
        private boolean first;
        private boolean last;

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
