/*
 * Fetches the country and city list for overseas property. No parameters are sent, and getUrl
 * appends /qctYm/ym/house/getCountryList to the inherited url. The response is typed as the inner
 * ServiceBean, whose countryList getCountryCityBeans unwraps for callers.
 */
package cn.ym.melmerex.request.homepage.overseas;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.CountryCityBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(海外房产)获取国家城市
 */
public class ApiGetCountryCityList extends BaseSeHttpPostRequest<ApiGetCountryCityList.ServiceBean> {

        public ApiGetCountryCityList(Context context) {
                super(context);
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                Map<String, String> map = new HashMap<String, String>();

                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/qctYm/ym/house/getCountryList";
        }

        /**
         * Returns null both when no data bean is available and when the bean's countryList is
         * null, so callers must check for null before iterating.
         */
        public List<CountryCityBean> getCountryCityBeans() {
                if (this.getDataBean() != null) {
                        return this.getDataBean().getCountryList();
                }
                return null;
        }

        @Override
        protected String apiName() {
                return "(海外房产)获取国家城市列表";
        }

        /**
         * The response is declared as this wrapper rather than the list itself, so the list is
         * reached through getCountryList.
         */
        protected class ServiceBean {
                List<CountryCityBean> countryList;

                public List<CountryCityBean> getCountryList() {
                        return countryList;
                }
        }

}
