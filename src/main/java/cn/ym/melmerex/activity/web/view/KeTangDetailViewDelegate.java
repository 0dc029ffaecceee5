/*
 * Gives the shared collect and contact web delegate the lesson detail layout. After
 * super.initWidget has run, it fetches three views from that layout by id and adjusts the web
 * view, the progress bar and the playback image.
 */
package cn.ym.melmerex.activity.web.view;

import android.widget.ProgressBar;

import cn.wq.baseActivity.view.MyWebView;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.view.CollectCalllXTWebViewDelegate;

/**
 * 移民课堂详情：头图、网页、音频播放条（播放/暂停、进度、倍速）、底部的预约咨询/电话咨询/方案定制按钮
 */
public class KeTangDetailViewDelegate extends CollectCalllXTWebViewDelegate {

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_ke_tang_detail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // 网页滚动时头图收起，不显示滚动条
        ((MyWebView) get(R.id.web_view)).setVerticalScrollBarEnabled(false);
        ((ProgressBar) get(R.id.web_progress_bar)).setMax(100);
        // 播放条上的课程小图为圆角
        ((SwImageView) get(R.id.bofangImg)).setCornersRadius(8);
    }
}
