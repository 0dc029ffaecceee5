/*
 * Finds the icon, title and bottom line of a collected-project row in the source view and keeps
 * them in the holder, then nulls them on unbind. A missing id or a widget of the wrong type makes
 * construction fail.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class CollectProjectFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollectProjectFragmentViewDelegate.ViewHolder target;

  public CollectProjectFragmentViewDelegate$ViewHolder_ViewBinding(
      CollectProjectFragmentViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    CollectProjectFragmentViewDelegate.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.bottomLine = null;
  }
}
