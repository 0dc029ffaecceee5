/*
 * Exposes an ad slot through ISwWebBean so it opens like other web content. The title serves as
 * page title, share title and share content, and the module id serves as the web id. The advert id
 * and picture have their own getters outside the interface.
 */
package cn.ym.melmerex.bean.homepage;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;

/**
 * 广告位。moduleType为模块编码（YmAppModuleTypeEnum），moduleId为要打开的内容ID
 */
public class AdvertiseBean implements ISwWebBean {
    private String advertId;
    private String advertPic;
    private String advertTitle;
    private String advertUrl;
    private String advertShareUrl;
    private String moduleType;
    private String moduleId;

    public String getAdvertId() {
        return advertId;
    }

    public String getAdvertPic() {
        return advertPic;
    }

    /**
     * Resolves the stored code through YmAppModuleTypeEnum.findType on each call;
     * getSwYmAppModuleTypeEnum returns the same result.
     */
    public YmAppModuleTypeEnum getModuleType() {
        return YmAppModuleTypeEnum.findType(moduleType);
    }

    @Override
    public YmAppModuleTypeEnum getSwYmAppModuleTypeEnum() {
        return getModuleType();
    }

    @Override
    public String getSwWebTitle() {
        return advertTitle;
    }

    @Override
    public String getSwWebUrl() {
        return advertUrl;
    }

    @Override
    public String getSwWebShareTitle() {
        return advertTitle;
    }

    @Override
    public String getSwWebShareUrl() {
        return advertShareUrl;
    }

    @Override
    public String getSwWebShareContent() {
        return advertTitle;
    }

    @Override
    public String getSwWebId() {
        return moduleId;
    }
}
