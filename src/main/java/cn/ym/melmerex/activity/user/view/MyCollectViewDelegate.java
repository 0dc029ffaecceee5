/*
 * Minimal delegate for the activity_my_collect screen: it only gives the toolbar a title and a
 * back button, leaving the toolbar and status bar colours at the base defaults.
 */
package cn.ym.melmerex.activity.user.view;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class MyCollectViewDelegate extends BaseViewDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("我的收藏");
        setToolbarLeftButton(R.mipmap.base_back, "");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_collect;
    }
}
