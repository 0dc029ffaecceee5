/*
 * Flattens the four limit lists of a SeMemberDetailsBean into one list of SeHGAddedBean, appending
 * Limits, investLimits, ownLimits and ownInvestLimits in that order. Entries from the first two
 * lists are tagged "1" and keep their isOpen value; those from the two own lists are tagged "2".
 * The result lives in one static list that each call clears, refills and returns by reference, so
 * a list a caller kept from an earlier call changes with the next call.
 */
package cn.ym.melmerex.utils.homegroup;

import cn.ym.melmerex.request.bean.homegroup.SeHGAddedBean;
import cn.ym.melmerex.request.bean.homegroup.SeMemberDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭组财务的数据初始化成加号接口的数据用于处理添加的数据
 */

public class SeHgAddedBeanUtils {

    private static List<SeHGAddedBean> mLimitsBeen = new ArrayList<>();

    /**
     * 家庭组财务里的数据初始化成加号接口的数据
     */

    public static List<SeHGAddedBean> getHgAddedBean(SeMemberDetailsBean seMemberDetailsBean) {

        // Clearing comes before the bean is read, so even when a null bean makes the next line
        // throw, the old entries are already gone.
        mLimitsBeen.clear();

        // Each of the four lists may be null and is then skipped.
        List<SeMemberDetailsBean.LimitsBean> Limits = seMemberDetailsBean.getLimits();
        List<SeMemberDetailsBean.InvestLimitsBean> investLimits = seMemberDetailsBean.getInvestLimits();
        List<SeMemberDetailsBean.OwnLimitsBean> ownLimits = seMemberDetailsBean.getOwnLimits();
        List<SeMemberDetailsBean.OwnInvestLimitsBean> ownInvestLimits = seMemberDetailsBean.getOwnInvestLimits();

        //移民费用
        if (Limits != null) {
            for (int i = 0; i < Limits.size(); i++) {
                SeMemberDetailsBean.LimitsBean Limit = Limits.get(i);

                // Arguments go in the order tag, conId, country, applyType, applyProjectName,
                // applyProject, conType, isOpen, with the project name before the project value.
                SeHGAddedBean seHGAddedBean = new SeHGAddedBean("1"
                        , Limit.getConId()
                        , Limit.getCountry()
                        , Limit.getApplyType()
                        , Limit.getApplyProjectName()
                        , Limit.getApplyProject()
                        , Limit.getConType()
                        , Limit.getIsOpen());
                mLimitsBeen.add(seHGAddedBean);
            }
        }

        //投资费用
        if (investLimits != null) {
            for (int i = 0; i < investLimits.size(); i++) {
                SeMemberDetailsBean.InvestLimitsBean investLimit = investLimits.get(i);
                SeHGAddedBean seHGAddedBean = new SeHGAddedBean("1"
                        , investLimit.getConId()
                        , investLimit.getCountry()
                        , investLimit.getApplyType()
                        , investLimit.getApplyProjectName()
                        , investLimit.getApplyProject()
                        , investLimit.getConType()
                        , investLimit.getIsOpen());

                mLimitsBeen.add(seHGAddedBean);
            }
        }

        //费用支出
        if (ownLimits != null) {
            for (int i = 0; i < ownLimits.size(); i++) {
                SeMemberDetailsBean.OwnLimitsBean ownLimit = ownLimits.get(i);
                // The own lists supply no isOpen, so an empty string fills that slot.
                SeHGAddedBean seHGAddedBean = new SeHGAddedBean("2"
                        , ownLimit.getConId()
                        , ownLimit.getCountry()
                        , ownLimit.getApplyType()
                        , ownLimit.getApplyProjectName()
                        , ownLimit.getApplyProject()
                        , ownLimit.getConType()
                        , "");

                mLimitsBeen.add(seHGAddedBean);
            }
        }

        //投资支出
        if (ownInvestLimits != null) {
            for (int i = 0; i < ownInvestLimits.size(); i++) {
                SeMemberDetailsBean.OwnInvestLimitsBean ownInvestLimit = ownInvestLimits.get(i);
                SeHGAddedBean seHGAddedBean = new SeHGAddedBean("2"
                        , ownInvestLimit.getConId()
                        , ownInvestLimit.getCountry()
                        , ownInvestLimit.getApplyType()
                        , ownInvestLimit.getApplyProjectName()
                        , ownInvestLimit.getApplyProject()
                        , ownInvestLimit.getConType()
                        , "");

                mLimitsBeen.add(seHGAddedBean);
            }
        }


        return mLimitsBeen;
    }

}
