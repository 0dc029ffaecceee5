/*
 * Looks up the filter panel's RecyclerView, shadow view and filter LinearLayout by id in the
 * source view and stores them in the FilterViewHolder; unbind sets all three back to null.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the source view
    // or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.shadow = null;
    target.filterLayout = null;
  }
}
