/*
 * Holds a member's details as a selectRelations string plus four lists of limit entries, each list
 * typed by its own nested class. LimitsBean and InvestLimitsBean have the same seven string
 * fields, including isOpen; OwnLimitsBean and OwnInvestLimitsBean have six and lack isOpen. Only
 * LimitsBean and OwnLimitsBean declare constructors, and their parameter orders differ, so entries
 * have to be built with care. Every getter hands back the stored reference itself.
 */
package cn.ym.melmerex.request.bean.homegroup;

import java.util.List;

public class SeMemberDetailsBean {

    /**
     * A single String here, while SeSelectByRelationBean holds a field of the same name as a list
     * of relation beans.
     */
    private String selectRelations;
    /**
     * Null until set; getLimits returns this same list, so adding to the returned list changes
     * this bean.
     */
    private List<LimitsBean> limits;
    /**
     * Its entries have no isOpen value, unlike those in limits.
     */
    private List<OwnLimitsBean> ownLimits;
    /**
     * Entries share LimitsBean's fields but can only be made through the default constructor and
     * setters.
     */
    private List<InvestLimitsBean> investLimits;
    /**
     * Same six fields as ownLimits, with no isOpen value.
     */
    private List<OwnInvestLimitsBean> ownInvestLimits;

    public String getSelectRelations() {
        return selectRelations;
    }

    public void setSelectRelations(String selectRelations) {
        this.selectRelations = selectRelations;
    }

    /**
     * Returns the stored list as-is, not a copy, and returns null if no list was ever set.
     */
    public List<LimitsBean> getLimits() {
        return limits;
    }

    public void setLimits(List<LimitsBean> limits) {
        this.limits = limits;
    }

    public List<OwnLimitsBean> getOwnLimits() {
        return ownLimits;
    }

    public void setOwnLimits(List<OwnLimitsBean> ownLimits) {
        this.ownLimits = ownLimits;
    }

    public List<InvestLimitsBean> getInvestLimits() {
        return investLimits;
    }

    public void setInvestLimits(List<InvestLimitsBean> investLimits) {
        this.investLimits = investLimits;
    }

    public List<OwnInvestLimitsBean> getOwnInvestLimits() {
        return ownInvestLimits;
    }

    public void setOwnInvestLimits(List<OwnInvestLimitsBean> ownInvestLimits) {
        this.ownInvestLimits = ownInvestLimits;
    }

    /**
     * One limit entry with seven strings, and the only nested type besides OwnLimitsBean that can
     * be built in one constructor call.
     */
    public static class LimitsBean {

        private String conId;
        private String country;
        private String applyType;
        private String applyProjectName;
        private String applyProject;
        private String conType;
        /**
         * Kept as text, so callers compare its string value rather than testing a boolean.
         */
        private String isOpen;

        /**
         * The order is conId, country, applyType, applyProjectName, applyProject, conType, isOpen;
         * declaring it removes the implicit no-argument constructor.
         */
        public LimitsBean(String conId, String country, String applyType, String applyProjectName, String applyProject, String conType, String isOpen) {

            this.conId = conId;
            this.country = country;
            this.applyType = applyType;
            this.applyProjectName = applyProjectName;
            this.applyProject = applyProject;
            this.conType = conType;
            this.isOpen = isOpen;
        }

        public String getConId() {
            return conId;
        }

        public void setConId(String conId) {
            this.conId = conId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public void setApplyProjectName(String applyProjectName) {
            this.applyProjectName = applyProjectName;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public void setApplyProject(String applyProject) {
            this.applyProject = applyProject;
        }

        public String getConType() {
            return conType;
        }

        public void setConType(String conType) {
            this.conType = conType;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }
    }

    /**
     * Like LimitsBean but without isOpen; it declares its fields with applyProject ahead of
     * applyProjectName.
     */
    public static class OwnLimitsBean {

        private String conId;
        private String country;
        private String applyType;
        private String applyProject;
        private String applyProjectName;
        private String conType;



        /**
         * The parameter order differs from LimitsBean: applyProject comes before applyProjectName.
         * Copying an argument list from a LimitsBean call, for example ("1", "CN", "A", "Name",
         * "P01", ...), stores "Name" as applyProject and "P01" as applyProjectName without any
         * compile error.
         */
        public OwnLimitsBean(String conId, String country, String applyType, String applyProject, String applyProjectName, String conType) {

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

        public void setConId(String conId) {
            this.conId = conId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public void setApplyProject(String applyProject) {
            this.applyProject = applyProject;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public void setApplyProjectName(String applyProjectName) {
            this.applyProjectName = applyProjectName;
        }

        public String getConType() {
            return conType;
        }

        public void setConType(String conType) {
            this.conType = conType;
        }
    }

    /**
     * Declares no constructor, so instances start with every field null and are filled only
     * through the setters.
     */
    public static class InvestLimitsBean {

        private String conId;
        private String country;
        private String applyType;
        private String applyProjectName;
        private String applyProject;
        private String conType;
        /**
         * Kept as a String like LimitsBean.isOpen, so both types carry this value the same way.
         */
        private String isOpen;

        public String getConId() {
            return conId;
        }

        public void setConId(String conId) {
            this.conId = conId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public void setApplyProjectName(String applyProjectName) {
            this.applyProjectName = applyProjectName;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public void setApplyProject(String applyProject) {
            this.applyProject = applyProject;
        }

        public String getConType() {
            return conType;
        }

        public void setConType(String conType) {
            this.conType = conType;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }
    }

    /**
     * Has the same six fields and field order as OwnLimitsBean but no constructor, so every field
     * starts null.
     */
    public static class OwnInvestLimitsBean {

        private String conId;
        private String country;
        private String applyType;
        private String applyProject;
        private String applyProjectName;
        /**
         * The last of the six fields; there is no isOpen counterpart in this type.
         */
        private String conType;

        public String getConId() {
            return conId;
        }

        public void setConId(String conId) {
            this.conId = conId;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyProject() {
            return applyProject;
        }

        public void setApplyProject(String applyProject) {
            this.applyProject = applyProject;
        }

        public String getApplyProjectName() {
            return applyProjectName;
        }

        public void setApplyProjectName(String applyProjectName) {
            this.applyProjectName = applyProjectName;
        }

        /**
         * Returns null if setConType was never called, because this type has no constructor that
         * fills the field.
         */
        public String getConType() {
            return conType;
        }

        public void setConType(String conType) {
            this.conType = conType;
        }
    }
}
