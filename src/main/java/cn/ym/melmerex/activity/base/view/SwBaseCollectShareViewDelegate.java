/*
 * Base UI for pages that can be saved and shared: after the base setup, the toolbar title turns
 * black and a back icon with no text appears on the left.
 */
package cn.ym.melmerex.activity.base.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 可收藏、分享的页面UI：标题栏左边返回，右边为收藏（按钮二）和分享按钮，由页面控制
 */
public abstract class SwBaseCollectShareViewDelegate extends BaseViewDelegate {

    @Override
    public void initWidget() {
        super.initWidget();
        // Runs after super.initWidget so these settings override the base toolbar defaults.
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
    }
}
