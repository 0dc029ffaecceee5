/*
 * Holds one family-group relation choice: relation and name are fixed at construction, and only
 * the selected flag can change through setEnable.
 */
package cn.ym.melmerex.bean;

/**
 * 家庭组关系的选择项：关系ID、关系名称、是否选中
 */
public class SeHomeBean {
    private String relation;
    private String name;
    private boolean enable;

    public SeHomeBean(String relation, String name, boolean enable) {
        this.relation = relation;
        this.name = name;
        this.enable = enable;
    }

    public String getRelation() {
        return relation;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
