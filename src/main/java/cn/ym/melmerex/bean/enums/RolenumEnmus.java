/*
 * Maps user roles to codes from 2 to 5; no constant has code 1.
 */
package cn.ym.melmerex.bean.enums;

/**
 * 用户角色（rolenum）
 */
public enum RolenumEnmus {
    注册用户("2"),
    实名用户("3"),
    签约用户("4"),
    顾问角色("5");
    private String type;

    RolenumEnmus(String type) {
        this.type = type;
    }

    public String getValue() {
        return type;
    }
}
