/*
 * Binds one SysPowerManageBean to a permission row: setBean stores the bean and asks for a rebind,
 * and executeBindings then copies title, content and an allow label into the three TextViews.
 */
package cn.ym.melmerex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.SysPowerManageBean;

/**
 * Binding of R.layout.item_activity_sys_power_manage (data binding's generated class, written by hand):
 * one permission row, variable bean.
 */
public class ItemActivitySysPowerManageBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvAllow;

    private SysPowerManageBean mBean;

    public ItemActivitySysPowerManageBinding(View root) {
        super(root);
        tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        tvContent = (TextView) root.findViewById(R.id.tvContent);
        tvAllow = (TextView) root.findViewById(R.id.tvAllow);
    }

    public void setBean(SysPowerManageBean bean) {
        mBean = bean;
        // The views are not changed here; requestRebind schedules executeBindings, which reads
        // mBean later.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads mBean once into a local, so all three views are filled from the same bean even if
        // setBean runs again meanwhile.
        SysPowerManageBean bean = mBean;
        tvTitle.setText(bean == null ? null : bean.getTitle());
        tvContent.setText(bean == null ? null : bean.getContent());
        // A null bean counts as not allowed, so both null and allow == false show "去设置".
        tvAllow.setText(bean != null && bean.isAllow() ? "已开启" : "去设置");
    }
}
