/*
 * Fetches the country list for the news section. getMapParam returns a new empty map, so the
 * request sends no parameters, getUrl appends /appspecial/GetAdviceCountryList to the inherited
 * url, and the response is typed as SeHotnewsCountryBean.
 */
package cn.ym.melmerex.request.homepage.hotnewsActivity;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.SeHotnewsCountryBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：(热移民资讯)获取国家列表
 */
public class ApiRequestForCountryNews extends BaseSeHttpPostRequest<SeHotnewsCountryBean> {

		public ApiRequestForCountryNews(Context context) {
				super(context);
		}

		@Override
		protected Map<String, String> getMapParam() throws Exception {
				Map<String, String> map = new HashMap<String, String>();
				return map;
		}

		@Override
		protected String getUrl() {
				return url + "/appspecial/GetAdviceCountryList";
		}

		@Override
		protected String apiName() {
				return "(热门活动)获取国家列表";
		}

}
