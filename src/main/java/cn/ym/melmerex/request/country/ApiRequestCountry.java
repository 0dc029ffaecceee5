/*
 * Fetches a country list for a module type. The response is typed to the inner SwCountryBean, and
 * getCountryBeans unwraps its list for callers.
 */
package cn.ym.melmerex.request.country;

import android.content.Context;

import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * description：选择国家
 */
public class ApiRequestCountry extends BaseSeHttpPostRequest<ApiRequestCountry.SwCountryBean> {
    YmAppModuleTypeEnum getApiCountryType;

    /**
     * Returns null when getDataBean gives null, so callers must check for null before iterating.
     * Otherwise it returns the list exactly as the bean holds it.
     */
    public List<CountryBean> getCountryBeans() {
        if (getDataBean() == null) {
            return null;
        }
        return getDataBean().getCountryList();
    }

    public ApiRequestCountry(Context act, YmAppModuleTypeEnum typeEnum) {
        super(act);
        getApiCountryType = typeEnum;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Sends the enum's getValue string under the key type, so the enum passed to the
        // constructor must be non-null by the time parameters are built.
        params.put("type", getApiCountryType.getValue());
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/GetAdviceCountryList";
    }

    @Override
    protected String apiName() {
        return "获取国家列表";
    }

    /**
     * Non-static inner class, so each instance belongs to an ApiRequestCountry. Its only state is
     * countryList, read through the getter.
     */
    public class SwCountryBean {
        public List<CountryBean> getCountryList() {
            return countryList;
        }

        private List<CountryBean> countryList;
    }
}
