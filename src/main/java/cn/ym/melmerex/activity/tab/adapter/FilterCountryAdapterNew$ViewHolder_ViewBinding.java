/*
 * Binds the single name TextView of a FilterCountryAdapterNew.ViewHolder by id in the constructor
 * and sets it back to null in unbind.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class FilterCountryAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private FilterCountryAdapterNew.ViewHolder target;

  public FilterCountryAdapterNew$ViewHolder_ViewBinding(FilterCountryAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterCountryAdapterNew.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
