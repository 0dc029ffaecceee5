/*
 * Binds the fail dialog holder's close icon and button to views found in the dialog layout, and
 * clears them again in unbind. The constructor fills both fields; unbind can run only once,
 * because a second call finds target null and throws.
 */
package cn.ym.melmerex.activity.user.preseter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class SwVoucherCenterListActivity$FailViewHolder_ViewBinding implements Unbinder {
  private SwVoucherCenterListActivity.FailViewHolder target;

  public SwVoucherCenterListActivity$FailViewHolder_ViewBinding(
      SwVoucherCenterListActivity.FailViewHolder target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    SwVoucherCenterListActivity.FailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.button = null;
  }
}
