/*
 * Butter Knife view binding for RxUser.ViewHolder. The constructor looks up the button and close
 * views in the source view and stores them on the target's fields. unbind() nulls those fields and
 * drops the target, so a second unbind() throws.
 */
package cn.ym.melmerex.utils.rx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class RxUser$ViewHolder_ViewBinding implements Unbinder {
  private RxUser.ViewHolder target;

  public RxUser$ViewHolder_ViewBinding(RxUser.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or has another type. Every layout used with
    // ViewHolder must therefore contain a TextView with id button and an ImageView with id close.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    RxUser.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind detectable. The second
    // call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.close = null;
  }
}
