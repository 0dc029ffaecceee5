/*
 * Requests a page of overseas properties filtered by country and city. The constructor stores the
 * two ids and the paging strings, getMapParam puts them under countryId, cityId, pageNum and
 * numPerPage, and getUrl appends /qctYm/ym/house/getHouseList to the inherited url. The response
 * type is the inner ServiceBean parameterised with OverseasHouseBean, and getBeans unwraps its
 * list.
 */
package cn.ym.melmerex.request.homepage.overseas;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.overseas.OverseasHouseBean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(海外房产)获取房产列表
 */
public class ApiGetOverseasHouseList
        extends BaseSeHttpPostRequest<ApiGetOverseasHouseList.ServiceBean<OverseasHouseBean>> {

        /**
         * Either id may be null; the map then holds that key with a null value, since HashMap
         * accepts nulls.
         */
        private String countryId;
        private String cityId;
        private String pageNum;
        private String numPerPage;

        public ApiGetOverseasHouseList(Context context, String countryId, String cityId, String pageNum, String numPerPage) {
                super(context);
                this.countryId = countryId;
                this.cityId = cityId;
                this.pageNum = pageNum;
                this.numPerPage = numPerPage;
        }

        @Override
        protected Map<String, String> getMapParam() throws Exception {
                Map<String, String> map = new HashMap<String, String>();
                map.put("countryId",this.countryId);
                map.put("cityId",this.cityId);
                map.put("pageNum",this.pageNum);
                map.put("numPerPage",this.numPerPage);
                return map;
        }

        @Override
        protected String getUrl() {
                return url + "/qctYm/ym/house/getHouseList";
        }

        /**
         * Yields null when there is no data bean or no list. Otherwise it returns the bean's list
         * itself, typed as OverseasHouseBean by the class's type argument.
         */
        public List<OverseasHouseBean> getBeans() {
                if (this.getDataBean() != null) {
                        return this.getDataBean().getList();
                }
                return null;
        }

        @Override
        protected String apiName() {
                return "(海外房产)获取房产列表";
        }

        protected class ServiceBean<Data> {
                @SerializedName("houseList")
                List<Data> list;

                public List<Data> getList() {
                        return list;
                }
        }
}
