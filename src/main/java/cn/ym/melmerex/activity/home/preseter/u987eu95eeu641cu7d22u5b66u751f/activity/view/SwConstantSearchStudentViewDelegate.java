/*
 * View delegate for SwConstantSearchStudentActivity. It keeps TabProgressFragmentViewDelegate's
 * setup, uses its own layout and gives the toolbar a black title and baseColorPrimaryDark colors.
 */
package cn.ym.melmerex.activity.home.preseter.u987eu95eeu641cu7d22u5b66u751f.activity.view;

import android.graphics.Color;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.tab.view.TabProgressFragmentViewDelegate;

public class SwConstantSearchStudentViewDelegate extends TabProgressFragmentViewDelegate {

    @Override
    public void initWidget() {
        super.initWidget();

        setToolbarTitle("页面标题");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(0,"");
        // The activity's onCreate also sets the toolbar background and status bar, to white.
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_constant_student;
    }
}
