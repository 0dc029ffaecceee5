/*
 * Declares only this page's collect category and share module; the rest of its behaviour comes
 * from SwBaseCallXtWebActivity.
 */
package cn.ym.melmerex.activity.web.preseter;

import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.collect.enums.CollectType;

/**
 * 国家项目详情：网页 + 收藏、分享、联系小途。由CommonModle.goSwWebPage打开
 */
public class SwProjectDetailWebActivity extends SwBaseCallXtWebActivity {

    @Override
    protected CollectType getCollectType() {
        return CollectType.项目;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.国家项目;
    }
}
