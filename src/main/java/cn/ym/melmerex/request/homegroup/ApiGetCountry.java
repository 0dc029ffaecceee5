/*
 * Requests the countries for a module type. The response is typed to the inner ServiceBean, and
 * getCountryList unwraps it into an ArrayList of CountryBean.
 */
package cn.ym.melmerex.request.homegroup;

import android.content.Context;

import cn.ym.melmerex.bean.country.CountryBean;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiGetCountry extends BaseSeHttpPostRequest<ApiGetCountry.ServiceBean> {
    YmAppModuleTypeEnum moduleType;

    public ApiGetCountry(Context act, YmAppModuleTypeEnum moduleType) {
        super(act);
        this.moduleType = moduleType;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // The enum's getValue string becomes the moduleType parameter, so the constructor argument
        // must be non-null by this point.
        params.put("moduleType", this.moduleType.getValue());
        return params;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/getCountryListByType";
    }

    /**
     * Returns null while getDataBean returns null, so callers need a null check before using the
     * list.
     */
    public ArrayList<CountryBean> getCountryList() {
        if (getDataBean() == null) {
            return null;
        }
        return getDataBean().getCountryList();
    }

    @Override
    protected String apiName() {
        return "80 获取国家";
    }

    /**
     * Non-static inner class, so each instance is tied to an ApiGetCountry. Its only state is
     * countryList, read through the getter.
     */
    protected class ServiceBean {
        public ArrayList<CountryBean> getCountryList() {
            return countryList;
        }

        ArrayList<CountryBean> countryList;
    }

}
