/*
 * Wraps a page of further success cases as a list of SuccessCaseBean.
 */
package cn.ym.melmerex.request.bean.homepage;

import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import java.util.List;

/**
 * 更多成功案例
 */
public class CaseMoreListBean {
    private List<SuccessCaseBean> caseList;

    public List<SuccessCaseBean> getCaseList() {
        return caseList;
    }
}
