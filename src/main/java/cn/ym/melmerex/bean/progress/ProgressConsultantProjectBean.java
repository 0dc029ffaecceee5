/*
 * Groups one customer's name and avatar with the list of OA projects shown under them in the
 * consultant progress list.
 */
package cn.ym.melmerex.bean.progress;

import cn.ym.melmerex.bean.project.ProjectBeanFromOA;
import java.util.List;

/**
 * 顾问的进度列表：一个客户及其项目
 */
public class ProgressConsultantProjectBean {
    private String userName;
    private String headPic;
    private List<ProjectBeanFromOA> projectInfo;

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public List<ProjectBeanFromOA> getProjectInfo() {
        return projectInfo;
    }
}
