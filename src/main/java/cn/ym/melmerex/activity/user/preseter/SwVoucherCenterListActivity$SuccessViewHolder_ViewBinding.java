/*
 * Binds the success dialog holder's close icon, message text and button to views looked up by id
 * in the inflated dialog, and releases them in unbind. Each lookup fails if the id is absent or
 * the view has another type. Unbind nulls target first, so a repeated call throws instead of
 * clearing twice.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class SwVoucherCenterListActivity$SuccessViewHolder_ViewBinding implements Unbinder {
  private SwVoucherCenterListActivity.SuccessViewHolder target;

  public SwVoucherCenterListActivity$SuccessViewHolder_ViewBinding(
      SwVoucherCenterListActivity.SuccessViewHolder target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.successInfo = Utils.findRequiredViewAsType(source, R.id.successInfo, "field 'successInfo'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    SwVoucherCenterListActivity.SuccessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.successInfo = null;
    target.button = null;
  }
}
