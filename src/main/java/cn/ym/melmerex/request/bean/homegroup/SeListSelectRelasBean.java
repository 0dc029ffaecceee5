/*
 * Holds the choices offered when adding a family member: relation options, the user's own visa
 * projects and investment projects. InvestProjectsBean has the same six fields as ProjectsBean but
 * is a separate type, so showing both together means copying each investment project into a
 * ProjectsBean through its six-argument constructor.
 */
package cn.ym.melmerex.request.bean.homegroup;

import java.util.List;

/**
 * 添加家庭成员时可选的关系和自己的项目
 */
public class SeListSelectRelasBean {
    private List<RealtionsBean> realtions;
    private List<ProjectsBean> projects;
    private List<InvestProjectsBean> investProjects;

    public List<RealtionsBean> getRealtions() {
        return realtions;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public List<InvestProjectsBean> getInvestProjects() {
        return investProjects;
    }

    /**
     * Pairs a relation code with its display name.
     */
    public static class RealtionsBean {
        private String relation;
        private String relationName;

        public String getRelation() {
            return relation;
        }

        public String getRelationName() {
            return relationName;
        }
    }

    /**
     * 签证项目（投资项目也转为此类型一起显示）
     */
    public static class ProjectsBean {
        private String conId;
        private String country;
        private String applyType;
        private String applyProject;
        private String applyProjectName;
        private String conType;

        /**
         * Needed alongside the six-argument constructor, since Java gives no default one once a
         * constructor is declared; fields start null.
         */
        public ProjectsBean() {
        }

        /**
         * Argument order is conId, country, applyType, applyProject, applyProjectName, conType;
         * copy an investment project as new ProjectsBean(p.getConId(), p.getCountry(),
         * p.getApplyType(), p.getApplyProject(), p.getApplyProjectName(), p.getConType()), since
         * all six are Strings and a swap would still compile.
         */
        public ProjectsBean(String conId, String country, String applyType, String applyProject, String applyProjectName, String conType) {
            this.conId = conId;
            this.country = country;
            this.applyType = applyType;
            this.applyProject = applyProject;
            this.applyProjectName = applyProjectName;
            this.conType = conType;
        }

        public String getConId() {
            return conId;
        }

        public String getCountry() {
            return country;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public String getConType() {
            return conType;
        }
    }

    /**
     * 投资项目
     */
    public static class InvestProjectsBean {
        /**
         * Same fields as ProjectsBean but not a subtype of it, and it has no setters or explicit
         * constructor.
         */
        private String conId;
        private String country;
        private String applyType;
        private String applyProject;
        private String applyProjectName;
        private String conType;

        public String getConId() {
            return conId;
        }

        public String getCountry() {
            return country;
        }

        public String getApplyType() {
            return applyType;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public String getConType() {
            return conType;
        }
    }
}
