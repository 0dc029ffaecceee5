/*
 * Holds the title and content of one question, each read through a getter.
 */
package cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.bean;

/**
 * 我的提问：问题及回答
 */
public class MyQuestionApiBean {
    private String questionTitle;
    private String questionContent;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionContent() {
        return questionContent;
    }
}
