/*
 * Holds the country list for hot news in a private field with no accessor.
 */
package cn.ym.melmerex.request.bean.homepage;

import cn.ym.melmerex.bean.country.CountryBean;
import java.util.List;

/**
 * (热门资讯)国家列表
 */
public class SeHotnewsCountryBean {
    private List<CountryBean> countryList;
}
