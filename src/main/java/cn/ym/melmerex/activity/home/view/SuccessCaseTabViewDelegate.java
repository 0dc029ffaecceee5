/*
 * Screen for success cases: it supplies the tabbed layout and a toolbar with a black title, a back
 * icon and a shadow.
 */
package cn.ym.melmerex.activity.home.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

/**
 * 成功案例：国家标签、各国案例页、国家筛选层
 */
public class SuccessCaseTabViewDelegate extends BaseViewDelegate {

    @Override
    public int getLayoutID() {
        // The country tabs, pages and filter layer all come from this layout.
        return R.layout.activity_tab_success_case;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("成功案例");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setShowToolbarShadow(true);
    }
}
