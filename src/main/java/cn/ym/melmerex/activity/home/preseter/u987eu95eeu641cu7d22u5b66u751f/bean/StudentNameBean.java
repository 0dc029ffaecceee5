/*
 * One suggested student name, read by StudentNameAdapter, which shows null as empty text.
 */
package cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.bean;

/**
 * 顾问搜索学生时联想出的学生姓名
 */
public class StudentNameBean {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
