/*
 * Supplies the password login layout and styles it with a white, untitled toolbar and status bar
 * and a back icon, with the login button disabled at first.
 */
package cn.ym.melmerex.activity.login.view;

import android.graphics.Color;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.R;

public class PasswordLoginViewDelegate extends BaseViewDelegate {
    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mine_password_login;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("");
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColor(Color.WHITE);
        setStatusBarColor(Color.WHITE);
        // The button starts disabled, and nothing in this class enables it again.
        getTextView(R.id.login).setEnabled(false);

    }
}
