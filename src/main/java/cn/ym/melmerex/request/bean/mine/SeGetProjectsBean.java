/*
 * Holds the user's project page: own visa and investment projects, projects shared by authorising
 * family members, and an invitation flag. The four item classes all have the same six string
 * fields but are distinct types, and they are separate from the homegroup project beans, so shared
 * handling needs a copy for each type. Any list stays null unless the response filled it.
 */
package cn.ym.melmerex.request.bean.mine;

import java.util.List;

/**
 * 我的项目：自己的签证/投资项目，以及家庭成员授权的项目。isInvited为"true"时有新的家庭组邀请
 */
public class SeGetProjectsBean {
    /**
     * Text, not boolean; test it with "true".equals(getIsInvited()), which gives false for null.
     */
    private String isInvited;
    private List<ProjectsBean> projects;
    private List<InvestProjectsBean> investProjects;
    /**
     * Each entry groups one authorising person's shared visa projects under authName.
     */
    private List<AuthProjectsBean> authProjects;
    private List<AuthInvestProjectsBean> authInvestProjects;

    public String getIsInvited() {
        return isInvited;
    }

    public List<ProjectsBean> getProjects() {
        return projects;
    }

    public List<InvestProjectsBean> getInvestProjects() {
        return investProjects;
    }

    public List<AuthProjectsBean> getAuthProjects() {
        return authProjects;
    }

    public List<AuthInvestProjectsBean> getAuthInvestProjects() {
        return authInvestProjects;
    }

    /**
     * The user's own visa project, read-only.
     */
    public static class ProjectsBean {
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

    /**
     * The user's own investment project; same fields as ProjectsBean but not interchangeable with
     * it.
     */
    public static class InvestProjectsBean {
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

    /**
     * 授权人及其授权的签证项目
     */
    public static class AuthProjectsBean {
        /**
         * Name of the family member who shared these projects.
         */
        private String authName;
        /**
         * May be null or empty for a person with no shared projects.
         */
        private List<AuthInfoBean> authInfo;

        public String getAuthName() {
            return authName;
        }

        public List<AuthInfoBean> getAuthInfo() {
            return authInfo;
        }

        /**
         * One shared visa project, with the same fields as the user's own ProjectsBean.
         */
        public static class AuthInfoBean {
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

    /**
     * 授权人及其授权的投资项目
     */
    public static class AuthInvestProjectsBean {
        /**
         * Name of the family member who shared these investment projects.
         */
        private String authName;
        private List<AuthInfoBeanX> authInfo;

        public String getAuthName() {
            return authName;
        }

        public List<AuthInfoBeanX> getAuthInfo() {
            return authInfo;
        }

        /**
         * One shared investment project; same fields as AuthInfoBean but a separate type, so code
         * for both needs two branches or a copy.
         */
        public static class AuthInfoBeanX {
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
}
