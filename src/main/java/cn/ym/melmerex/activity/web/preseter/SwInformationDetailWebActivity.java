/*
 * News detail page: a web view with collect, share and contact actions. It only chooses the
 * collect type and the share module type, and the parent class does the rest.
 */
package cn.ym.melmerex.activity.web.preseter;

import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.collect.enums.CollectType;

/**
 * 资讯详情：网页 + 收藏、分享、联系小途。由CommonModle.goSwWebPage打开
 */
public class SwInformationDetailWebActivity extends SwBaseCallXtWebActivity {

    @Override
    protected CollectType getCollectType() {
        return CollectType.资讯;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.最新资讯;
    }
}
