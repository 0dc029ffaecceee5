/*
 * Screen for news: it supplies the tabbed layout and a toolbar with a black title colour and a
 * back icon. No title text or shadow is set here.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 最新资讯：国家标签栏、各国资讯页、国家筛选层；标题栏里的搜索框由页面加入
 */
public class ZiXunTabViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        return R.layout.activity_tab_zi_xun;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Only the colour is set, so title text placed later is drawn in black.
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
    }
}
