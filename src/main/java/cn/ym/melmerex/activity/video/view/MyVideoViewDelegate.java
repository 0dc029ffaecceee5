/*
 * Full-screen video page with collect and share actions. Its content is black, and its toolbar is
 * translucent and starts hidden.
 */
package cn.ym.melmerex.activity.video.view;

import android.graphics.Color;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.base.view.SwBaseCollectShareViewDelegate;

/**
 * 全屏视频：视频铺满整个页面，标题栏盖在视频上，默认隐藏，点击视频时显示
 */
public class MyVideoViewDelegate extends SwBaseCollectShareViewDelegate {

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_video;
    }

    @Override
    public int getContentBaseRelativeLayout() {
        // CONTENT_TOP is returned as the content-position value passed to the base layout.
        return CONTENT_TOP;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setContentLayoutBackgroundColor(Color.BLACK);
        // The colour is black at about half opacity, so the video stays visible behind the
        // toolbar.
        setToolbarBackgroundColor(Color.parseColor("#80000000"));
        // The toolbar starts hidden and is shown by other code.
        setShowToolbar(false);
    }
}
