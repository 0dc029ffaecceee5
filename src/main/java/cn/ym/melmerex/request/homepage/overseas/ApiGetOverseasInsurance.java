/*
 * Fetches the overseas insurance home page data. getMapParam returns a new empty map, so no
 * parameters are sent, getUrl appends /qctYm/ym/insurance to the inherited url, and the response
 * is typed as OverseasInsuranceBean.
 */
package cn.ym.melmerex.request.homepage.overseas;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.overseas.OverseasInsuranceBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：海外保险首页
 */
public class ApiGetOverseasInsurance extends BaseSeHttpPostRequest<OverseasInsuranceBean> {

		public ApiGetOverseasInsurance(Context context) {
				super(context);
		}

		@Override
		protected Map<String, String> getMapParam() throws Exception {
				Map<String, String> map = new HashMap<String, String>();

				return map;
		}

		@Override
		protected String getUrl() {
				return url + "/qctYm/ym/insurance";
		}

		@Override
		protected String apiName() {
				return "海外保险首页";
		}

}
