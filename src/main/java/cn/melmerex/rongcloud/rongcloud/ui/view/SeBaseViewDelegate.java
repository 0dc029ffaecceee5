/*
 * Delegate for SeBaseActivity that uses layout_top and turns off the base delegate's own toolbar
 * and status views.
 */
package cn.melmerex.rongcloud.rongcloud.ui.view;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class SeBaseViewDelegate extends BaseViewDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
        setShowToolbar(false);
        setShowStatus(false);
    }

    @Override
    public int getLayoutID() {
        return R.layout.layout_top;
    }

    @Override
    public int getContentBaseRelativeLayout() {
        return 0;
    }
}
