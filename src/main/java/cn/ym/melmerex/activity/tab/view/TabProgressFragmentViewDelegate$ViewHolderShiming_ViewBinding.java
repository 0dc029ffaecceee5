/*
 * Binds the button TextView of a ViewHolderShiming from its row by R.id.button and releases it on
 * unbind, which throws if called a second time.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderShiming_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderShiming target;

  public TabProgressFragmentViewDelegate$ViewHolderShiming_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderShiming target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'button' when the row lacks that ID or holds
    // something other than a TextView there.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderShiming target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
