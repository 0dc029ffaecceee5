/*
 * Request object for the /appspecial/addEval endpoint. The constructor stores a user id and four
 * name strings. getMapParam copies them into a string map under keys spelled like the fields.
 * getUrl appends the path to the inherited url. The base class is typed with SeEvalBean.
 */
package cn.ym.melmerex.request.homepage.specialandeval;

import android.content.Context;

import cn.ym.melmerex.request.bean.homepage.specialandeval.SeEvalBean;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForEval extends BaseSeHttpPostRequest<SeEvalBean> {

    private String userId;
    private String countryName;
    private String mdName;
    private String zcName;
    private String bjName;

    public ApiRequestForEval(Context context, String userId, String countryName, String mdName, String zcName, String bjName) {
        super(context);
        this.userId = userId;
        this.countryName = countryName;
        this.mdName = mdName;
        this.zcName = zcName;
        this.bjName = bjName;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        // Each call builds a fresh HashMap, so editing the returned map never changes the fields.
        // A null field is still stored under its key, because HashMap accepts null values.
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("countryName",countryName);
        map.put("mdName",mdName);
        map.put("zcName",zcName);
        map.put("bjName",bjName);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/addEval";
    }

    @Override
    protected String apiName() {
        return "(移民评估)提交评估";
    }
}
