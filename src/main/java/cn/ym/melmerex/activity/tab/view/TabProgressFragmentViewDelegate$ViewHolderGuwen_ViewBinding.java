/*
 * Binds the consultant header holder's name and search_extend_layout from its row and drops both
 * on unbind; onBindData later writes the greeting into name and puts the search click listener on
 * search_extend_layout.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderGuwen_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderGuwen target;

  public TabProgressFragmentViewDelegate$ViewHolderGuwen_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderGuwen target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.search_extend_layout = Utils.findRequiredView(source, R.id.search_extend_layout, "field 'search_extend_layout'");
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderGuwen target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.search_extend_layout = null;
  }
}
