/*
 * Static navigation helpers that open web pages, the invite screen and the voucher list from an
 * activity. goSwWebPage(bean) builds share data and skips the collect check for H5 pages. For
 * other pages it asks RxCollect whether the item is collected, then picks a detail screen by
 * module type. Popular activities first fetch their full details over the network. The private
 * overload launches the chosen screen. advertiseOnClick sends an ad to the voucher list, the
 * invite flow or the web-page flow, then reports the click.
 */
package cn.ym.melmerex.modle;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.preseter.SwCollectShareWebActivity;
import cn.ym.melmerex.activity.user.preseter.SwVoucherListActivity;
import cn.ym.melmerex.activity.web.preseter.SwActivityDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwCaseDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwInformationDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwInviteWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwOverseasHouseDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwProblemDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwProjectDetailWebActivity;
import cn.ym.melmerex.activity.web.preseter.SwYmKeTangWebActivity;
import cn.ym.melmerex.bean.enums.YmAppModuleTypeEnum;
import cn.ym.melmerex.bean.homepage.ActivityBean;
import cn.ym.melmerex.bean.homepage.AdvertiseBean;
import cn.ym.melmerex.cache.UserCache;
import cn.ym.melmerex.modle.interfaces.ISwWebBean;
import cn.ym.melmerex.request.bean.mine.SeMyInviteBean;
import cn.ym.melmerex.request.homepage.ApiAdvertiseClick;
import cn.ym.melmerex.request.homepage.ApiRequestForGetActivityInfo;
import cn.ym.melmerex.request.mine.ApiRequestForMyInvite;
import cn.ym.melmerex.utils.config.H5Config;
import cn.ym.melmerex.utils.rx.RxCollect;
import cn.ym.melmerex.utils.rx.RxUser;
import cn.ym.melmerex.utils.show.ShowToast;

import io.reactivex.functions.Consumer;

import melmerex.request.interfaces.SeRequestCallback;

public class CommonModle {




    /**
     * Opens the privacy-policy page in a plain web screen, with a fixed title and the URL from
     * H5Config.
     */
    public static void go隐私政策(final BaseActivity baseActivity) {

        SwWebActivity.startActivity(baseActivity, "隐私政策", H5Config.隐私政策, SwWebActivity.class);
    }

    public static void go用户协议(final BaseActivity baseActivity) {

        SwWebActivity.startActivity(baseActivity, "用户协议", H5Config.用户协议, SwWebActivity.class);
    }


    /**
     * A null bean shows a toast and returns without opening anything. Otherwise one ShareBean is
     * built here and reused by every branch below.
     */
    public static void goSwWebPage(final BaseActivity baseActivity, final ISwWebBean swWebBean) {
        if (swWebBean == null) {
            ShowToast.show("数据为空");
            return;
        }

        final ShareBean shareBean = new ShareBean();
        shareBean.setUrl(swWebBean.getSwWebShareUrl());
        shareBean.setTitle(swWebBean.getSwWebShareTitle());
        shareBean.setContent(swWebBean.getSwWebShareContent());
        // Every shared page uses the same app icon, whatever its module type.
        shareBean.setShareIcon(R.mipmap.icon_new);
        // H5 pages go to the overload with a null target, which opens a plain SwWebActivity with
        // no share or collect state. No collect check runs for them.
        if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.H5页面) {
            goSwWebPage(baseActivity, null, swWebBean, false, shareBean);
            return;
        }

        // The final true is passed unchanged to RxCollect, which decides its meaning. Navigation
        // waits until the collected flag is emitted.
        RxCollect.checkIsCollect(baseActivity, swWebBean.getSwYmAppModuleTypeEnum(), swWebBean.getSwWebId(), true).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(final Boolean isCollect) throws Exception {

                Class targetClass = null;
                // A popular activity needs a full ActivityBean, so it is fetched first with a
                // loading indicator. On success the activity detail screen opens with the collect
                // flag, and a null bean shows a toast instead. On failure the server message is
                // shown. The return skips the generic launch below.
                if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.热门活动) {
                    final ApiRequestForGetActivityInfo apiRequestForGetActivityInfo = new ApiRequestForGetActivityInfo(baseActivity, UserCache.getUserID(), swWebBean.getSwWebId());
                    apiRequestForGetActivityInfo.isNeedLoading(true);
                    apiRequestForGetActivityInfo.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String msg) {
                            ActivityBean dataBean = apiRequestForGetActivityInfo.getDataBean();
                            if (dataBean != null) {
                                SwActivityDetailWebActivity.startActivity(baseActivity, dataBean, isCollect);
                            } else {
                                ShowToast.show("数据为空");
                            }
                        }

                        @Override
                        public void swFail(String msg) {
                            ShowToast.show(msg);
                        }
                    });

                    return;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.最新资讯) {
                    targetClass = SwInformationDetailWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.国家项目) {
                    targetClass = SwProjectDetailWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.成功案例) {
                    targetClass = SwCaseDetailWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.海外房产) {
                    targetClass = SwOverseasHouseDetailWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.移民课堂) {
                    targetClass = SwYmKeTangWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.焦点问题) {
                    targetClass = SwProblemDetailWebActivity.class;
                } else if (swWebBean.getSwYmAppModuleTypeEnum() == YmAppModuleTypeEnum.H5页面) {
                    targetClass = SwWebActivity.class;
                } else {
                    return;
                }

                goSwWebPage(baseActivity, targetClass, swWebBean, isCollect, shareBean);
            }
        });
    }

    /**
     * Picks the starter by target. Null opens a plain web screen with only the title and URL. The
     * classroom screen has its own starter. Every other target goes through the collect-and-share
     * web screen. Both starters receive the item id twice, in the positions their signatures
     * define.
     */
    private static void goSwWebPage(BaseActivity baseActivity, Class targetClass, ISwWebBean swWebBean, boolean isCollect, ShareBean shareBean) {

        if (targetClass == null) {
            SwWebActivity.startActivity(baseActivity, swWebBean.getSwWebTitle(), swWebBean.getSwWebUrl(), SwWebActivity.class);
        } else if (targetClass == SwYmKeTangWebActivity.class) {
            String swWebId = swWebBean.getSwWebId();
            SwYmKeTangWebActivity.startActivity(baseActivity, swWebBean.getSwWebTitle(), swWebBean.getSwWebUrl(), shareBean, targetClass, swWebId, isCollect, swWebId);
        } else {
            String swWebId = swWebBean.getSwWebId();
            SwCollectShareWebActivity.startActivity(baseActivity, swWebBean.getSwWebTitle(), swWebBean.getSwWebUrl(), shareBean, targetClass, swWebId, isCollect, swWebId);
        }
    }



    public static void goInvite(final BaseActivity baseActivity) {
        // Login is requested with true and a null third argument. The invite data is fetched, with
        // a loading indicator, only when the emitted flag is true.
        RxUser.login(baseActivity, true, null).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {
                if (b) {
                    final ApiRequestForMyInvite apiRequestForMyInvite = new ApiRequestForMyInvite(baseActivity, UserCache.getUserID());
                    apiRequestForMyInvite.isNeedLoading(true);
                    apiRequestForMyInvite.request(new SeRequestCallback() {
                        @Override
                        public void swSuccess(String msg) {
                            // Whatever bean the request parsed is passed straight to the invite
                            // web screen.
                            SeMyInviteBean dataBean = apiRequestForMyInvite.getDataBean();
                            SwInviteWebActivity.startActivity(baseActivity, dataBean);
                        }

                        @Override
                        public void swFail(String msg) {
                            ShowToast.show(msg);
                        }
                    });

                }
            }
        });
    }



    /**
     * A null ad is ignored entirely, and no click is reported for it. Coupons open the voucher
     * list, recommend-to-friend runs the login-gated invite flow, and any other type falls through
     * to the web-page flow. That flow itself opens nothing for unknown types.
     */
    public static void advertiseOnClick(final BaseActivity baseActivity, AdvertiseBean advertiseBean) {
        if (advertiseBean == null) {
            return;
        }

        if (advertiseBean.getModuleType() == YmAppModuleTypeEnum.我的优惠券) {
            SwVoucherListActivity.startActivity(baseActivity);
        } else if (advertiseBean.getModuleType() == YmAppModuleTypeEnum.推荐给好友) {
            goInvite(baseActivity);
        } else {
            CommonModle.goSwWebPage(baseActivity, advertiseBean);
        }

        // The click is reported right after routing, whichever route was taken. Both success and
        // failure are ignored, so a failed report never affects navigation.
        new ApiAdvertiseClick(baseActivity, advertiseBean).request(new SeRequestCallback() {
            @Override
            public void swSuccess(String msg) {

            }

            @Override
            public void swFail(String msg) {

            }
        });
    }


}
