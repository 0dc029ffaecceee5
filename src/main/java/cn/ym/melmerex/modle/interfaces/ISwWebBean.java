/*
 * Provides what web-page navigation needs: module type, title, URL, id, and the share title, URL
 * and content.
 */
package cn.ym.melmerex.modle.interfaces;

import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;

public interface ISwWebBean {

    YmAppModuleTypeEnum getSwYmAppModuleTypeEnum();

    String getSwWebTitle();

    String getSwWebUrl();

    String getSwWebShareTitle();

    String getSwWebShareUrl();

    String getSwWebShareContent();

    String getSwWebId();


}
