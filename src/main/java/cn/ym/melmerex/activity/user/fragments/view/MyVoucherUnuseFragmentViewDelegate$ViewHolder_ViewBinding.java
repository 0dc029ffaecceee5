/*
 * Binds the nine view fields of the unused-voucher row holder to child views of a row and later
 * clears them. The constructor looks each view up by id and casts it to the field's type. unbind
 * nulls the same fields and can succeed only once per binding object.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class MyVoucherUnuseFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
    private MyVoucherUnuseFragmentViewDelegate.ViewHolder target;

    @UiThread
    public MyVoucherUnuseFragmentViewDelegate$ViewHolder_ViewBinding(MyVoucherUnuseFragmentViewDelegate.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // class; the quoted text names the field in that error.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
        target.moneyKey = Utils.findRequiredViewAsType(source, R.id.moneyKey, "field 'moneyKey'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
        target.leftBg = Utils.findRequiredViewAsType(source, R.id.leftBg, "field 'leftBg'", ImageView.class);
        target.rightBg = Utils.findRequiredViewAsType(source, R.id.rightBg, "field 'rightBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoucherUnuseFragmentViewDelegate.ViewHolder target = this.target;
        // A second unbind call fails loudly here instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the holder reference first means this binding no longer keeps the holder
        // reachable.
        this.target = null;

        // The holder's fields are released so the row views can be collected once the row is
        // discarded.
        target.money = null;
        target.code = null;
        target.title = null;
        target.time = null;
        target.explanation = null;
        target.moneyKey = null;
        target.status = null;
        target.leftBg = null;
        target.rightBg = null;
    }
}
