/*
 * Flattens the project response into one list of rows for the mine page, each tagged with a row
 * type. Users with status "2" or "3" get a leading type "1" placeholder row. Entries from projects
 * and invest projects follow as type "2" rows. Each auth-info entry nested under auth projects and
 * auth invest projects becomes a type "3" row carrying its parent's auth name. For example, status
 * "3" with two projects, one invest project and one auth project holding three infos gives 1+2+1+3
 * = 7 rows.
 */
package cn.ym.melmerex.utils.mine;

import cn.ym.melmerex.request.bean.mine.SeGetProjectsBean;
import cn.ym.melmerex.request.bean.mine.SeMineProjectsBean;
import cn.ym.melmerex.request.mine.ApiRequestForGetProjects;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面需要的工具类
 */


public class MinePageUtils {

    /**
     * User status codes are compared by calling equals on these constants, so a null userStatus
     * just gets no placeholder row instead of throwing.
     */
    private static String USER_STATUS_REAL = "3";
    private static String USER_STATUS_REGISTER = "2";

    private static List<SeMineProjectsBean> mProjectData;

    //获取项目列表
    public static List<SeMineProjectsBean> getProjectList(ApiRequestForGetProjects apiRequest,
                                                                  String userStatus){
        // A fresh list is made on each call, so a list returned earlier is not changed by later
        // calls.
        mProjectData = new ArrayList<>();
        if (USER_STATUS_REGISTER.equals(userStatus) || USER_STATUS_REAL.equals(userStatus)){
            // The placeholder row has type "1" and every other field empty.
            mProjectData.add(new SeMineProjectsBean("1", "", "", "", "", "", "", ""));
        }

        // If the request has no data bean, the result holds at most the placeholder row.
        SeGetProjectsBean dataBean = apiRequest.getDataBean();
        if (dataBean != null){
            List<SeGetProjectsBean.ProjectsBean> conProjects = dataBean.getProjects();
            if (conProjects != null){
                for (int i = 0; i < conProjects.size(); i++){
                    SeGetProjectsBean.ProjectsBean projectsBean = conProjects.get(i);
                    // The last field is empty because plain projects have no auth name.
                    mProjectData.add(new SeMineProjectsBean("2", projectsBean.getConId(), projectsBean.getCountry(),
                            projectsBean.getApplyType(), projectsBean.getApplyProject(), projectsBean.getApplyProjectName(),
                            projectsBean.getConType(), ""));
                }
            }

            List<SeGetProjectsBean.InvestProjectsBean> investProjects = dataBean.getInvestProjects();
            if (investProjects != null){
                for (int i = 0; i < investProjects.size(); i++){
                    SeGetProjectsBean.InvestProjectsBean investProjectsBean = investProjects.get(i);
                    mProjectData.add(new SeMineProjectsBean("2", investProjectsBean.getConId(), investProjectsBean.getCountry(),
                            investProjectsBean.getApplyType(), investProjectsBean.getApplyProject(), investProjectsBean.getApplyProjectName(),
                            investProjectsBean.getConType(), ""));
                }
            }

            List<SeGetProjectsBean.AuthProjectsBean> authProjects = dataBean.getAuthProjects();
            if (authProjects != null){
                for (int i = 0; i < authProjects.size(); i++){
                    SeGetProjectsBean.AuthProjectsBean authProjectsBean = authProjects.get(i);
                    List<SeGetProjectsBean.AuthProjectsBean.AuthInfoBean> authInfoBeans = authProjectsBean.getAuthInfo();
                    // Auth projects whose info list is null or empty add no rows at all.
                    if (authInfoBeans == null || authInfoBeans.size() == 0) continue;
                    for (int j = 0; j < authInfoBeans.size(); j++){
                        SeGetProjectsBean.AuthProjectsBean.AuthInfoBean authInfoBean = authInfoBeans.get(j);
                        // Row fields come from the nested info entry, except the auth name, which
                        // is taken from the enclosing auth project.
                        mProjectData.add(new SeMineProjectsBean("3", authInfoBean.getConId(), authInfoBean.getCountry(),
                                authInfoBean.getApplyType(), authInfoBean.getApplyProject(), authInfoBean.getApplyProjectName(),
                                authInfoBean.getConType(), authProjectsBean.getAuthName()));
                    }
                }
            }

            List<SeGetProjectsBean.AuthInvestProjectsBean> authInvestProjects = dataBean.getAuthInvestProjects();
            if (authInvestProjects != null) {
                for (int i = 0; i < authInvestProjects.size(); i++){
                    SeGetProjectsBean.AuthInvestProjectsBean authProjectsBean = authInvestProjects.get(i);
                    List<SeGetProjectsBean.AuthInvestProjectsBean.AuthInfoBeanX> authInfoBeans = authProjectsBean.getAuthInfo();
                    // Same skipping and flattening rule as for auth projects, using the
                    // AuthInfoBeanX entries.
                    if (authInfoBeans == null || authInfoBeans.size() == 0) continue;
                    for (int j = 0; j < authInfoBeans.size(); j++){
                        SeGetProjectsBean.AuthInvestProjectsBean.AuthInfoBeanX  authInfoBean = authInfoBeans.get(j);
                        mProjectData.add(new SeMineProjectsBean("3", authInfoBean.getConId(), authInfoBean.getCountry(),
                                authInfoBean.getApplyType(), authInfoBean.getApplyProject(), authInfoBean.getApplyProjectName(),
                                authInfoBean.getConType(), authProjectsBean.getAuthName()));
                    }
                }
            }
        }

        return mProjectData;
    }
}
