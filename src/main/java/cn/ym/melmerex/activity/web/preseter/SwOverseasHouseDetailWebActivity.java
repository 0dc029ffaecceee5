/*
 * Opens the overseas property detail page from three kinds of source data: a saved item, a
 * property list entry and a country project's property. All three funnel into one private
 * startActivity. It builds the share data and hands off to SwCollectShareWebActivity with this
 * class as the page to open. The list entry path first fetches project info by house id, and the
 * country project path first asks RxCollect for the saved state. The two overrides give the base
 * page this page's collect category and share module.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;

import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwBaseCallXtWebActivity;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.request.bean.homepage.countryproject.SeCounChildProBean;
import cn.ym.melmerex.request.bean.homepage.overseas.OverseasHouseBean;
import cn.ym.melmerex.request.bean.storeup.SeStoreUpProjectBean;
import cn.ym.melmerex.request.collect.enums.CollectType;
import cn.ym.melmerex.request.homepage.ApiRuestForGetProjectInfo;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

/**
 * 海外房产详情：网页 + 收藏、分享、联系小途
 */
public class SwOverseasHouseDetailWebActivity extends SwBaseCallXtWebActivity {

    /**
     * Collect category this page reports to its base class.
     */
    @Override
    protected CollectType getCollectType() {
        return CollectType.房产;
    }

    @Override
    public YmAppModuleTypeEnum getShareModuleType() {
        return YmAppModuleTypeEnum.海外房产;
    }

    /**
     * 收藏的房产
     */
    public static void startActivity(Activity activity, SeStoreUpProjectBean bean, boolean isCollect) {
        // A saved item already carries its id, title, share text, page URL and share URL, so it
        // opens directly without a request.
        startActivity(activity, bean.getSwWebId(), bean.getSwWebTitle(), bean.getSwWebShareContent(), bean.getSwWebUrl(), bean.getSwWebShareUrl(), isCollect);
    }

    /**
     * 房产列表的房产：列表项没有详情地址，先按房产id查询详情
     */
    public static void startActivity(final Activity activity, OverseasHouseBean bean, final boolean isCollect) {
        final ApiRuestForGetProjectInfo api = new ApiRuestForGetProjectInfo(activity, bean.getHouseId());
        // Turns on loading for the request, since the page cannot open until the project info
        // arrives.
        api.isNeedLoading(true);
        api.request(new SeRequestCallback() {
            @Override
            public void swSuccess(String result) {
                // The data bean is read from the request object after success; if it is null, a
                // toast shows and nothing opens.
                SeCounChildProBean dataBean = api.getDataBean();
                if (dataBean == null) {
                    ShowToast.show("数据为空");
                    return;
                }
                // The project's own share URL is used here, unlike the country project overload,
                // where the page URL is also the share URL.
                startActivity(activity, dataBean.getProjectId(), dataBean.getProjectTitle(), dataBean.getProjectContent(),
                        dataBean.getProjectUrl(), dataBean.getProjectShareUrl(), isCollect);
            }

            @Override
            public void swFail(String msg) {
                ShowToast.show(msg);
            }
        });
    }

    /**
     * 国家项目下的房产：先查收藏状态再打开，地址同时用于分享
     */
    public static void startActivity(final Activity activity, final String url, final String title, final String content, final String houseId) {
        // The page opens only when the saved-state check emits a value, so its result decides the
        // saved state the page starts with.
        RxCollect.checkIsCollect(activity, CollectType.房产, houseId, true).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isCollect) throws Exception {
                // url goes in both the page and share positions.
                startActivity(activity, houseId, title, content, url, url, isCollect);
            }
        });
    }

    private static void startActivity(Activity activity, String houseId, String title, String content, String url, String shareUrl, boolean isCollect) {
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl(shareUrl);
        shareBean.setTitle(title);
        shareBean.setContent(content);
        shareBean.setShareIcon(R.mipmap.icon_new);
        // houseId is passed twice, once in each id position that
        // SwCollectShareWebActivity.startActivity takes.
        SwCollectShareWebActivity.startActivity(activity, title, url, shareBean, SwOverseasHouseDetailWebActivity.class, houseId, isCollect, houseId);
    }
}
