/*
 * View delegate for a search screen that reuses ZiXunFragmentViewDelegate's widget setup with its
 * own layout and no right toolbar button.
 */
package cn.ym.melmerex.activity.home.preseter.u641cu7d22u6700u65b0u8d44u8baf.activity.view;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.home.view.ZiXunFragmentViewDelegate;

public class ZiXunSearchViewDelegate extends ZiXunFragmentViewDelegate {

    @Override
    public void initWidget() {
        super.initWidget();
        setShowRightButton(false);
        setToolbarLeftButton(0,"");
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_search_newest;
    }
}
