/*
 * Describes one overseas property listing for display, with name, picture, type, country, price
 * parts and tags.
 */
package cn.ym.melmerex.request.bean.homepage.overseas;

import java.util.List;

/**
 * 海外房产
 */
public class OverseasHouseBean {
    private String houseId;
    private String houseName;
    private String housePic;
    private String houseType;
    private String countryName;
    /**
     * The price arrives as four separate strings (housePrice, housePriceMoney, housePriceType,
     * housePriceUnit); none of them is parsed or combined in this class.
     */
    private String housePrice;
    private String housePriceMoney;
    private String housePriceType;
    private String housePriceUnit;
    /**
     * May be null when the listing has no tags.
     */
    private List<HouseTag> houseTags;

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHousePic() {
        return housePic;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public String getHousePriceMoney() {
        return housePriceMoney;
    }

    public String getHousePriceType() {
        return housePriceType;
    }

    public String getHousePriceUnit() {
        return housePriceUnit;
    }

    public List<HouseTag> getHouseTags() {
        return houseTags;
    }

    /**
     * One tag label shown with a listing.
     */
    public static class HouseTag {
        private String tagName;

        public String getTagName() {
            return tagName;
        }
    }
}
