/*
 * Screen for lessons: it supplies the tabbed layout and a toolbar with a black title, a back icon
 * and a shadow.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 移民课堂：国家标签、各国课程页、国家筛选层
 */
public class YmKeTangTabViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        // The country tabs, the lesson pages and the filter layer come from this layout.
        return R.layout.activity_tab_ym_ke_tang;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("移民课堂");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }
}
