/*
 * Carries a card and score summary as strings, plus a list of nested score type entries, with
 * getters and setters and no logic. Score counts and the open-card and detail flags are text, so
 * callers parse or compare them themselves. The setters do no checks, and each field stays null
 * until it is set.
 */
package cn.ym.melmerex.request.bean.integralcenter;

import java.util.List;

public class IntegralCenterBean {

    private String cardIntro;
    private String isOpenCard;
    private String scoreId;
    private String cardNo;
    /**
     * lastScoreNum and agoScoreNum are independent strings; nothing here computes or compares a
     * difference between them.
     */
    private String lastScoreNum;
    private String agoScoreNum;
    private String scoreAddress;
    private String phoneNo;
    private String scoreDesc;
    private String isHaveDetail;
    /**
     * setScoreTypeList keeps the caller's list object and getScoreTypeList returns that same
     * object, so changes made through either side are seen by both. The list is null until set.
     */
    private List<ScoreTypeListBean> scoreTypeList;


    public String getCardIntro() {
        return cardIntro;
    }

    public void setCardIntro(String cardIntro) {
        this.cardIntro = cardIntro;
    }

    public String getIsOpenCard() {
        return isOpenCard;
    }

    public void setIsOpenCard(String isOpenCard) {
        this.isOpenCard = isOpenCard;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getLastScoreNum() {
        return lastScoreNum;
    }

    public void setLastScoreNum(String lastScoreNum) {
        this.lastScoreNum = lastScoreNum;
    }

    public String getAgoScoreNum() {
        return agoScoreNum;
    }

    public void setAgoScoreNum(String agoScoreNum) {
        this.agoScoreNum = agoScoreNum;
    }

    public String getScoreAddress() {
        return scoreAddress;
    }

    public void setScoreAddress(String scoreAddress) {
        this.scoreAddress = scoreAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public String getIsHaveDetail() {
        return isHaveDetail;
    }

    public void setIsHaveDetail(String isHaveDetail) {
        this.isHaveDetail = isHaveDetail;
    }

    public List<ScoreTypeListBean> getScoreTypeList() {
        return scoreTypeList;
    }

    public void setScoreTypeList(List<ScoreTypeListBean> scoreTypeList) {
        this.scoreTypeList = scoreTypeList;
    }

    /**
     * A static nested type, so entries can be built without an IntegralCenterBean instance. Each
     * entry pairs a typeName with a typeId, both strings that start null.
     */
    public static class ScoreTypeListBean {

        private String typeName;
        private String typeId;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
