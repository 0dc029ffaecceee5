/*
 * View delegate for the privacy menu: it sets the toolbar and layout and exposes the two clickable
 * rows that PrvacyViewDelegate_ViewBinding assigns from the layout.
 */
package cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.view;

import android.widget.RelativeLayout;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class PrvacyViewDelegate extends BaseViewDelegate{
    /**
     * Package-private so the binding class in this package can assign it directly.
     */
    RelativeLayout 隐私政策;
    RelativeLayout 系统权限;

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("隐私");
        setToolbarLeftButton(R.mipmap.base_back,"");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_prvacy;
    }

    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    public RelativeLayout get隐私政策() {
        return 隐私政策;
    }

    public RelativeLayout get系统权限() {
        return 系统权限;
    }


}
