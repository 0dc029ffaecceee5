/*
 * Builds one POST request that sends a lessonId to the selectLessonDetail path, typed to return a
 * KeTangDetailBean. The constructor fixes the id, and the overridden hooks expose it as a
 * parameter map, an endpoint and a label.
 */
package cn.ym.melmerex.request.ketang;

import android.content.Context;

import cn.ym.melmerex.bean.ketang.KeTangDetailBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

/**
 * 课程详情接口
 */
public class Apiu8bfeu5802u8be6u60c5 extends BaseSeHttpPostRequest<KeTangDetailBean> {

		private String lessonId;


		public Apiu8bfeu5802u8be6u60c5(Context context, String lessonId) {
			super(context);
			this.lessonId = lessonId;
		}

        @Override
        protected Map<String, String> getMapParam() throws Exception {
            Map<String, String> map = new HashMap<String, String>();
            // A null lessonId is stored as a null map value rather than rejected.
            map.put("lessonId", lessonId);
            return map;
        }
        @Override
        protected String getUrl() {
            return url+"/qctYm/ymnew/selectLessonDetail";
        }

        @Override
        protected String apiName() {
            return "（H5）移民课堂详情【3.6.0】";
        }

}
