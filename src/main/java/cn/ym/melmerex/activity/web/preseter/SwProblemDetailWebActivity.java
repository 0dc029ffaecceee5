/*
 * Opens the focus question detail page by copying a ProblemBean's share URL, share title and share
 * text into a ShareBean. That ShareBean goes to SwCollectShareWebActivity along with the page
 * title, the page URL and this class. The overrides name the collect category and share module.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;

import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.homepage.overseas.ProblemBean;
import cn.ym.melmerex.request.collect.enums.CollectType;

/**
 * 焦点问题详情：网页 + 收藏、分享、联系小途
 */
public class SwProblemDetailWebActivity extends SwBaseCallXtWebActivity {

    @Override
    protected CollectType getCollectType() {
        return CollectType.焦点问题;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.焦点问题;
    }

    /**
     * @param isCollect 打开前查到的收藏状态
     */
    public static void startActivity(Activity activity, ProblemBean bean, boolean isCollect) {
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getSwWebShareUrl());
        shareBean.setTitle(bean.getSwWebShareTitle());
        shareBean.setContent(bean.getSwWebShareContent());
        shareBean.setShareIcon(R.mipmap.icon_new);
        // The page title comes from getSwWebTitle while the share title comes from
        // getSwWebShareTitle; the web id fills both id positions.
        SwCollectShareWebActivity.startActivity(activity, bean.getSwWebTitle(), bean.getSwWebUrl(), shareBean,
                SwProblemDetailWebActivity.class, bean.getSwWebId(), isCollect, bean.getSwWebId());
    }
}
