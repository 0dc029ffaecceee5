package cn.ym.melmerex.utils.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.wq.baseActivity.activity.web.preseter.base.SwWebActivity;
import cn.ym.melmerex.activity.user.preseter.SwInvestProjectActivity;
import cn.ym.melmerex.activity.user.preseter.SwMyVoucherTab;

/**
 * 由消息（推送、消息中心）打开对应页面。context可以不是Activity（推送的BroadcastReceiver），
 * 这时以新任务启动
 */
public class ActivityUtil {

    /**
     * 投资项目页，按type打开进度或公告
     */
    public static void goInvestPage(Context context, String conId, SwInvestProjectActivity.InvestProjectType type) {
        Intent intent = new Intent(context, SwInvestProjectActivity.class);
        intent.putExtra("conId", conId);
        intent.putExtra(SwInvestProjectActivity.PROJECT_TYPE, type);
        start(context, intent);
    }

    /**
     * 网页
     */
    public static void goWebPage(Context context, String title, String url) {
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(context, SwWebActivity.class);
        intent.putExtra(SwWebActivity.TITLE_KEY, title == null ? "" : title);
        intent.putExtra(SwWebActivity.URL_KEY, url);
        start(context, intent);
    }

    /**
     * 我的优惠券
     */
    public static void goMyVoucher(Context context) {
        start(context, new Intent(context, SwMyVoucherTab.class));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
