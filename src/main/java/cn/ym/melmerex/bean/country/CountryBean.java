/*
 * A serializable pair of a country's id and name with plain getters and setters, so it can travel
 * inside an Intent or Bundle.
 */
package cn.ym.melmerex.bean.country;

import java.io.Serializable;

/**
 * 国家
 */
public class CountryBean implements Serializable {
    private String countryId;
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
