/*
 * POST request whose response is typed as a list of strings. It sends a one-entry form map to a
 * fixed path appended to the inherited base url.
 */
package cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class Apiu641cu7d22u6700u65b0u8d44u8bafu70edu95e8u641cu7d22 extends BaseSeHttpPostRequest<List<String>> {

    public Apiu641cu7d22u6700u65b0u8d44u8bafu70edu95e8u641cu7d22(Context context) {
        super(context);
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("aaa","bbb");
        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ymnew/selectNewsKeywordList";
    }

    @Override
    protected String apiName() {
        // Readable label for this request, kept separate from the URL path.
        return "资讯热门搜索关键字";
    }

}
