/*
 * Paged list request for /qctYm/ym/listCollect/case under the inherited url. The constructor takes
 * a user id, page number and page size as strings, and getMapParam puts them under the keys
 * pageNum, userId and numPerPage. The base class is typed with List<SeCaseBean>.
 */
package cn.ym.melmerex.request.homepage.storeup;

import android.content.Context;

import cn.ym.melmerex.request.bean.storeup.SeCaseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melmerex.request.base.post.BaseSeHttpPostRequest;

public class ApiRequestForCase extends BaseSeHttpPostRequest<List<SeCaseBean>> {


    private String pageNum;
    private String userId;
    private String numPerPage;

    /**
     * Arguments arrive as userId, pageNum, numPerPage, not in field order. For example, (ctx,
     * "42", "1", "10") sets userId "42", pageNum "1" and numPerPage "10".
     */
    public ApiRequestForCase(Context context, String userId, String pageNum, String numPerPage) {
        super(context);
        this.pageNum = pageNum;
        this.userId = userId;
        this.numPerPage = numPerPage;
    }

    @Override
    protected Map<String, String> getMapParam() throws Exception {
        Map<String,String>map=new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("userId",userId);
        map.put("numPerPage",numPerPage);

        return map;
    }

    @Override
    protected String getUrl() {
        return url + "/qctYm/ym/listCollect/case";
    }

    @Override
    protected String apiName() {
        return "(收藏)案例列表";
    }
}
