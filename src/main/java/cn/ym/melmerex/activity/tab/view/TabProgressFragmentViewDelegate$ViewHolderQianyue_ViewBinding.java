/*
 * Binds the single name TextView of a ViewHolderQianyue, which onBindData fills with the greeting,
 * and nulls it on unbind.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderQianyue_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderQianyue target;

  public TabProgressFragmentViewDelegate$ViewHolderQianyue_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderQianyue target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderQianyue target = this.target;
    // unbind works once; a repeat call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
