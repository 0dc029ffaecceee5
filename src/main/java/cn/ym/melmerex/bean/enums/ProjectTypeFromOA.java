/*
 * Codes repeat, so a lookup by code alone cannot tell 签证项目 from 授权项目_签证 or 投资项目 from 授权项目_投资; 顾问项目
 * returns an empty string.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 进度页的项目类型。getValue为OA的合同类型conType：1签证项目，2投资项目；
 * 授权项目沿用被授权项目的conType，顾问项目不对应单一的conType
 */
public enum ProjectTypeFromOA {
    签证项目("1"),
    投资项目("2"),
    授权项目_签证("1"),
    授权项目_投资("2"),
    顾问项目("");
    private String type;

    ProjectTypeFromOA(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
