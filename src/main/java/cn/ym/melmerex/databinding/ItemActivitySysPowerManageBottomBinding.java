package cn.ym.melmerex.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import cn.ym.melmerex.R;

/**
 * Binding of R.layout.item_activity_sys_power_manage_bottom (data binding's generated class, written by
 * hand): the list footer with the privacy-policy link, no variables.
 */
public class ItemActivitySysPowerManageBottomBinding extends ViewDataBinding {

    public final TextView yszc;

    public ItemActivitySysPowerManageBottomBinding(View root) {
        super(root);
        yszc = (TextView) root.findViewById(R.id.yszc);
    }

    @Override
    protected void executeBindings() {
    }
}
