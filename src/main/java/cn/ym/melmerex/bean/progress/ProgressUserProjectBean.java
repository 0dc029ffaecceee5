/*
 * Holds one response for the user's project progress: a form, success cases, two project lists,
 * and projects grouped under authorization names. Values go in and out through plain accessors
 * with no checks or defaults, so any field is null until it is set.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.bean.homepage.FormBean;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.bean.project.ProjectBeanFromOA;

import java.util.List;

public class ProgressUserProjectBean {
    private FormBean form;

    private List<SuccessCaseBean> sucCase;

    private List<ProjectBeanFromOA> projects;

    private List<ProjectBeanFromOA> investProjects;

    /**
     * Each entry pairs an authName with its own list of projects.
     */
    private List<AuthProjects> authProjects;


    public FormBean getForm() {
        return form;
    }

    public void setForm(FormBean form) {
        this.form = form;
    }

    public List<SuccessCaseBean> getSucCase() {
        return sucCase;
    }

    public void setSucCase(List<SuccessCaseBean> sucCase) {
        this.sucCase = sucCase;
    }


    public List<ProjectBeanFromOA> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectBeanFromOA> projects) {
        this.projects = projects;
    }

    public List<ProjectBeanFromOA> getInvestProjects() {
        return investProjects;
    }

    public void setInvestProjects(List<ProjectBeanFromOA> investProjects) {
        this.investProjects = investProjects;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean too.
     */
    public List<AuthProjects> getAuthProjects() {
        return authProjects;
    }

    public void setAuthProjects(List<AuthProjects> authProjects) {
        this.authProjects = authProjects;
    }



    /**
     *
     * 授权项目的内部类
     */
    public   class AuthProjects{

        /**
         * AuthProjects is a non-static inner class, so code that creates one needs an enclosing
         * bean, as in outer.new AuthProjects(). Its two fields are package-private.
         */
        String authName;

        public String getAuthName() {
            return authName;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
        }



        List<ProjectBeanFromOA> authInfo;

        public List<ProjectBeanFromOA> getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(List<ProjectBeanFromOA> authInfo) {
            this.authInfo = authInfo;
        }

    }
}
