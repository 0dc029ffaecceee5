/*
 * Success case detail page: a web view with collect, share and contact actions. Three public
 * startActivity overloads take the three kinds of case bean. Each reads the same id, title,
 * content, URL and share URL and hands them to one private method, which builds the share data and
 * opens the page.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;

import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.homepage.SuccessCaseBean;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.request.bean.storeup.SeCaseBean;
import cn.ym.melmerex.request.collect.enums.CollectType;

/**
 * 成功案例详情：网页 + 收藏、分享、联系小途。
 * 首页案例、进度页案例、收藏的案例各有一种案例bean，打开方式相同
 */
public class SwCaseDetailWebActivity extends SwBaseCallXtWebActivity {

    @Override
    protected CollectType getCollectType() {
        // Collecting on this page is recorded under the 案例 type.
        return CollectType.案例;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.成功案例;
    }

    /**
     * 首页的案例
     */
    public static void startActivity(Activity activity, HomePageBean.SucCaseBean bean, boolean isCollect) {
        // Each overload differs only in the bean type, so a change to the fields read must be made
        // in all three.
        startActivity(activity, bean.getCaseId(), bean.getCaseTitle(), bean.getCaseContent(), bean.getCaseUrl(), bean.getCaseShareUrl(), isCollect);
    }

    /**
     * 进度页的案例
     */
    public static void startActivity(Activity activity, SuccessCaseBean bean, boolean isCollect) {
        startActivity(activity, bean.getCaseId(), bean.getCaseTitle(), bean.getCaseContent(), bean.getCaseUrl(), bean.getCaseShareUrl(), isCollect);
    }

    /**
     * 收藏的案例
     */
    public static void startActivity(Activity activity, SeCaseBean bean, boolean isCollect) {
        startActivity(activity, bean.getCaseId(), bean.getCaseTitle(), bean.getCaseContent(), bean.getCaseUrl(), bean.getCaseShareUrl(), isCollect);
    }

    /**
     * The case title and content are used both as the page title and as the share text.
     */
    private static void startActivity(Activity activity, String caseId, String title, String content, String url, String shareUrl, boolean isCollect) {
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl(shareUrl);
        shareBean.setTitle(title);
        shareBean.setContent(content);
        shareBean.setShareIcon(R.mipmap.icon_new);
        // caseId is passed twice: once as the collect id and once as the final argument.
        SwCollectShareWebActivity.startActivity(activity, title, url, shareBean, SwCaseDetailWebActivity.class, caseId, isCollect, caseId);
    }
}
