/*
 * Binds the three view fields of a FilterCountryAdapter.ViewHolder. The constructor looks each one
 * up by id in the source view and assigns it, and unbind sets them back to null.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class FilterCountryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterCountryAdapter.ViewHolder target;

  public FilterCountryAdapter$ViewHolder_ViewBinding(FilterCountryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.selectImg, "field 'selectImg'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    FilterCountryAdapter.ViewHolder target = this.target;
    // Unbind can run only once: the target reference is cleared on the first call, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.selectImg = null;
    target.bottomLine = null;
  }
}
