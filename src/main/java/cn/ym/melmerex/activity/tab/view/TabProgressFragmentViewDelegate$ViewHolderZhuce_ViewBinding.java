/*
 * Binds button and realNameLayout of a ViewHolderZhuce from its row and releases both on unbind,
 * throwing if unbind is repeated.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderZhuce_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderZhuce target;

  public TabProgressFragmentViewDelegate$ViewHolderZhuce_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderZhuce target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    // realNameLayout is fetched as a plain View with no class check, but the lookup still throws
    // IllegalStateException if R.id.realNameLayout is absent from the row.
    target.realNameLayout = Utils.findRequiredView(source, R.id.realNameLayout, "field 'realNameLayout'");
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderZhuce target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.realNameLayout = null;
  }
}
