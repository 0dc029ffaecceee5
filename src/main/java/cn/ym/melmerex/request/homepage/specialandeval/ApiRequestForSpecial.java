/*
 * Request object for /appspecial/addSpecial under the inherited url. It carries a phone number,
 * user name, country name and date string, and getMapParam returns them as a four-entry string
 * map. It extends BaseSeHttpPostRequest with no type argument, unlike the typed requests beside
 * it.
 */
package cn.ym.melmerex.request.homepage.specialandeval;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForSpecial extends BaseSeHttpPostRequest {

    private String phoneNo;
    private String userName;
    private String countryName;
    /**
     * Kept as the caller's raw string; no date format is parsed or checked here, so whatever text
     * is passed is what goes into the map.
     */
    private String specialDate;

    public ApiRequestForSpecial(Context context, String phoneNo, String userName, String countryName, String specialDate) {
        super(context);
        this.phoneNo = phoneNo;
        this.userName = userName;
        this.countryName = countryName;
        this.specialDate = specialDate;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String ,String>map=new HashMap<>();
        map.put("phoneNo",phoneNo);
        map.put("userName",userName);
        map.put("countryName",countryName);
        map.put("specialDate",specialDate);
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/appspecial/addSpecial";
    }

    @Override
    protected String apiName() {
        return "(预约专家)提交预约";
    }
}
