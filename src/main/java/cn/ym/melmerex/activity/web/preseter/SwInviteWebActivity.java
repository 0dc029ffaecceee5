/*
 * Invite page: opens the URL from the invite data with the title 推荐给好友 and shares the invite link.
 */
package cn.ym.melmerex.activity.web.preseter;

import android.app.Activity;

import cn.wq.baseActivity.activity.web.preseter.base.SwShareWebActivity;
import cn.wq.baseActivity.bean.ShareBean;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.mine.SeMyInviteBean;

/**
 * 推荐给好友：打开我的邀请页面，右上角分享邀请链接
 */
public class SwInviteWebActivity extends SwShareWebActivity {

    /**
     * @param bean 我的邀请（myInvite）返回的数据，为空时不打开
     */
    public static void startActivity(Activity activity, SeMyInviteBean bean) {
        // With null invite data, nothing opens and nothing is reported.
        if (bean == null) {
            return;
        }
        ShareBean shareBean = new ShareBean();
        shareBean.setUrl(bean.getShareUrl());
        shareBean.setTitle(bean.getTitle());
        shareBean.setContent(bean.getContent());
        shareBean.setShareIcon(R.mipmap.icon_new);
        // No extra intent is passed, so the parent's startActivity receives null.
        SwShareWebActivity.startActivity(activity, "推荐给好友", bean.getUrl(), shareBean, null, SwInviteWebActivity.class);
    }
}
