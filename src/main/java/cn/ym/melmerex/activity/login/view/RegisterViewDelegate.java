/*
 * Supplies the register layout and styles its toolbar white and untitled, with a back icon and no
 * shadow or divider, to match the white status bar.
 */
package cn.ym.melmerex.activity.login.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class RegisterViewDelegate extends BaseViewDelegate {
    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mine_register_login;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("");
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColor(Color.WHITE);
        setStatusBarColor(Color.WHITE);
        // The register button starts disabled; code outside this class has to enable it.
        getTextView(R.id.register_butt).setEnabled(false);
        setShowToolbarShadow(false);
        setShowToolbarDivider(false);
    }
}
