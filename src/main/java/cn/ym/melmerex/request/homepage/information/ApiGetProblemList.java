/*
 * Requests a page of focus questions by module type, optionally limited to a country. Two
 * constructors store the type and paging strings, and one of them also stores a countryId.
 * getMapParam maps these values to problemType, pageNum, numPerPage and countryId, and getUrl
 * appends /qctYm/ym/listProblemByType. The response is a List of ProblemBean.
 */
package cn.ym.melmerex.request.homepage.information;

import android.content.Context;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 描    述：根据类型显示更多焦点问题
 */
public class ApiGetProblemList extends BaseSeHttpPostRequest<List<ProblemBean>> {

		private YmAppModuleTypeEnum problemType;
		private String pageNum;
		private String numPerPage;
		private String countryId;

		/**
		 * This form leaves countryId null, so the map still gets a countryId key, with a null
		 * value.
		 */
		public ApiGetProblemList(Context context,YmAppModuleTypeEnum problemType,String pageNum, String numPerPage) {
				super(context);
				this.problemType = problemType;
				this.pageNum = pageNum;
				this.numPerPage = numPerPage;
		}
		public ApiGetProblemList(Context context,YmAppModuleTypeEnum problemType,String countryId,String pageNum, String numPerPage) {
				super(context);
				this.problemType = problemType;
				this.pageNum = pageNum;
				this.numPerPage = numPerPage;
				this.countryId = countryId;
		}

		@Override
		protected Map<String, String> getMapParam() throws Exception {
				Map<String, String> map = new HashMap<String, String>();
				// A null problemType is sent as "1"; otherwise the enum's getValue() string is
				// used, e.g. null, "1", "10" gives problemType=1, pageNum=1, numPerPage=10.
				map.put("problemType", problemType == null ? "1" :problemType.getValue());
				map.put("pageNum", this.pageNum);
				map.put("numPerPage", this.numPerPage);
				map.put("countryId", this.countryId);

				return map;
		}

		@Override
		protected String getUrl() {
				return url + "/qctYm/ym/listProblemByType";
		}

		@Override
		protected String apiName() {
				return "根据类型显示更多焦点问题";
		}

}
