/*
 * Requests a page of news items of one category. The constructor stores an InformationType and the
 * paging strings, getMapParam turns the type into its getValue() string under newsType, and getUrl
 * appends /qctYm/ym/listNewsByType to the inherited url. The response is declared as a List of
 * InformationBean.
 */
package cn.ym.melmerex.request.homepage.information;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.overseas.InformationBean;
import cn.ym.melmerex.request.homepage.overseas.enums.InformationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：根据类型显示更多资讯
 */
public class ApiGetInsuranceInformationList extends BaseSeHttpPostRequest<List<InformationBean>> {

		private InformationType informationType;
        private String pageNum;
        private String numPerPage;

		public ApiGetInsuranceInformationList(Context context,InformationType informationType,String pageNum, String numPerPage) {
				super(context);
				this.informationType = informationType;
				this.pageNum = pageNum;
				this.numPerPage = numPerPage;
		}

		@Override
		protected Map<String, String> getMapParam() throws Exception {
				Map<String, String> map = new HashMap<String, String>();
				// A null type falls back to "1", so constructing with null, "1", "10" sends
				// newsType=1, pageNum=1, numPerPage=10.
				map.put("newsType", informationType == null ? "1" :informationType.getValue());
				map.put("pageNum", this.pageNum);
				map.put("numPerPage", this.numPerPage);

				return map;
		}

		@Override
		protected String getUrl() {
				return url + "/qctYm/ym/listNewsByType";
		}

		@Override
		protected String apiName() {
				return "根据类型显示更多资讯";
		}

}
