package cn.ym.melmerex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of R.layout.item_activity_sys_power_manage_top (data binding's generated class, written by
 * hand): the list header, no variables.
 */
public class ItemActivitySysPowerManageTopBinding extends ViewDataBinding {

    public ItemActivitySysPowerManageTopBinding(View root) {
        super(root);
    }

    @Override
    protected void executeBindings() {
    }
}
