/*
 * Describes a filter option for overseas property; the same type serves countries and cities, so a
 * city's own cityList stays null unless the data nests further.
 */
package cn.ym.melmerex.request.bean.homepage;

import java.util.List;

/**
 * 海外房产筛选的国家，cityList为其下的城市（同一结构）
 */
public class CountryCityBean {
    private String navId;
    private String navName;
    private List<CountryCityBean> cityList;

    public String getNavId() {
        return navId;
    }

    public String getNavName() {
        return navName;
    }

    public List<CountryCityBean> getCityList() {
        return cityList;
    }
}
