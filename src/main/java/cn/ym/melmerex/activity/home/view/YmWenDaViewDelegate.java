/*
 * Screen for questions and answers: it supplies its layout and a toolbar with a black title, a
 * back icon and a shadow.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 移民问答：可拖动的热门移民项目、国家标签、各国问答页、国家筛选层
 */
public class YmWenDaViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        // The draggable projects, country tabs, pages and filter layer come from this layout.
        return R.layout.activity_ym_wen_da;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("移民问答");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }
}
