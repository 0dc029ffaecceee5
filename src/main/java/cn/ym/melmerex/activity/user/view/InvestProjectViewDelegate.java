/*
 * Sets up the toolbar, the status bar colour and a light grey content background for the screen
 * built from activity_invest_project, keeping the base toolbar behaviour otherwise.
 */
package cn.ym.melmerex.activity.user.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class InvestProjectViewDelegate extends BaseViewDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("投资项目");
        setToolbarLeftButton(R.mipmap.base_back, "");
        getContentLayout().setBackgroundColor(Color.parseColor("#f9f9f9"));
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
    }

    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_invest_project;
    }
}
