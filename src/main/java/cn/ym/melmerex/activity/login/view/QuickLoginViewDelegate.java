/*
 * Sets up the same quick login layout as a standalone screen: a white, untitled toolbar with a
 * back icon, a white status bar, a disabled login button, and an identify field limited to four
 * characters.
 */
package cn.ym.melmerex.activity.login.view;

import android.graphics.Color;
import android.widget.EditText;

import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.ym.melmerex.utils.common.EditUtil;
import cn.ym.melmerex.R;

public class QuickLoginViewDelegate extends BaseViewDelegate {
    @Override
    public int getContentBaseRelativeLayout() {
        return 2;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_mine_quick_login;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("");
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColor(Color.WHITE);
        setStatusBarColor(Color.WHITE);
        getTextView(R.id.login).setEnabled(false);
        // The cast requires this id to be an EditText in the layout; setMaxLength then caps input
        // at 4.
        EditText identify = ((EditText) get(R.id.activity_identify));
        EditUtil.setMaxLength(identify, 4);
    }
}
