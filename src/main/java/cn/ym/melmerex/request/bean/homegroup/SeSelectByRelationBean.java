/*
 * Holds a result whose four limit fields are typed as Object, next to a typed list of relation
 * options. Each option pairs a relation value with its display name.
 */
package cn.ym.melmerex.request.bean.homegroup;

import java.util.List;

public class SeSelectByRelationBean {


    /**
     * Declared as Object, so a reader has to check the runtime type and cast it before use; the
     * same holds for the other three limit fields.
     */
    private Object limits;
    private Object ownLimits;
    private Object investLimits;
    private Object ownInvestLimits;
    /**
     * A list here, while SeMemberDetailsBean keeps a field of the same name as a single String.
     */
    private List<SelectRelationsBean> selectRelations;

    public Object getLimits() {
        return limits;
    }

    public void setLimits(Object limits) {
        this.limits = limits;
    }

    public Object getOwnLimits() {
        return ownLimits;
    }

    public void setOwnLimits(Object ownLimits) {
        this.ownLimits = ownLimits;
    }

    public Object getInvestLimits() {
        return investLimits;
    }

    public void setInvestLimits(Object investLimits) {
        this.investLimits = investLimits;
    }

    public Object getOwnInvestLimits() {
        return ownInvestLimits;
    }

    public void setOwnInvestLimits(Object ownInvestLimits) {
        this.ownInvestLimits = ownInvestLimits;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<SelectRelationsBean> getSelectRelations() {
        return selectRelations;
    }

    public void setSelectRelations(List<SelectRelationsBean> selectRelations) {
        this.selectRelations = selectRelations;
    }

    /**
     * Pairs a relation value with the name shown for it.
     */
    public static class SelectRelationsBean {

        private String relation;
        private String relationName;

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }
    }
}
