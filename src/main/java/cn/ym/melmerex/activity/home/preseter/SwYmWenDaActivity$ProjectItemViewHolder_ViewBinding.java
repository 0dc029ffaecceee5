/*
 * Copies the six views of one hot-project list item into a ProjectItemViewHolder's fields by id,
 * and unbind later sets those fields to null. The constructor fails through findRequiredView and
 * findRequiredViewAsType if the item layout lacks one of the ids or holds a view of the wrong
 * type. unbind may run only once.
 */
package cn.ym.melmerex.activity.home.preseter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class SwYmWenDaActivity$ProjectItemViewHolder_ViewBinding implements Unbinder {
  private SwYmWenDaActivity.ProjectItemViewHolder target;

  public SwYmWenDaActivity$ProjectItemViewHolder_ViewBinding(SwYmWenDaActivity.ProjectItemViewHolder target,
      View source) {
    this.target = target;

    target.leftMargin30 = Utils.findRequiredView(source, R.id.leftMargin30, "field 'leftMargin30'");
    target.leftMargin8 = Utils.findRequiredView(source, R.id.leftMargin8, "field 'leftMargin8'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.rightMargin8 = Utils.findRequiredView(source, R.id.rightMargin8, "field 'rightMargin8'");
    target.rightMargin30 = Utils.findRequiredView(source, R.id.rightMargin30, "field 'rightMargin30'");
  }

  @Override
  public void unbind() {
    SwYmWenDaActivity.ProjectItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target here is what makes a second unbind call hit the exception above instead
    // of clearing the fields again.
    this.target = null;

    target.leftMargin30 = null;
    target.leftMargin8 = null;
    target.img = null;
    target.tag = null;
    target.rightMargin8 = null;
    target.rightMargin30 = null;
  }
}
