/*
 * Connects the eight view fields of Homeu8bfeu5802Adapter.ViewHolder to the views of an inflated
 * row. The constructor finds each one by id, checking the type wherever the field is narrower than
 * View, and unbind clears every field and the target reference.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class Homeu8bfeu5802Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Homeu8bfeu5802Adapter.ViewHolder target;

  public Homeu8bfeu5802Adapter$ViewHolder_ViewBinding(Homeu8bfeu5802Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two margin spacers are plain Views, so they are looked up without a type check.
    target.leftMargin18 = Utils.findRequiredView(source, R.id.leftMargin18, "field 'leftMargin18'");
    // img must be an SwImageView, because the adapter calls its corner-radius and image-loading
    // methods.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.typeIcon = Utils.findRequiredViewAsType(source, R.id.typeIcon, "field 'typeIcon'", ImageView.class);
    target.leftTopIcon = Utils.findRequiredViewAsType(source, R.id.leftTopIcon, "field 'leftTopIcon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ketangLayout = Utils.findRequiredViewAsType(source, R.id.ketangLayout, "field 'ketangLayout'", LinearLayout.class);
    target.rightMargin18 = Utils.findRequiredView(source, R.id.rightMargin18, "field 'rightMargin18'");
  }

  @Override
  public void unbind() {
    Homeu8bfeu5802Adapter.ViewHolder target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMargin18 = null;
    target.img = null;
    target.typeIcon = null;
    target.leftTopIcon = null;
    target.time = null;
    target.title = null;
    target.ketangLayout = null;
    target.rightMargin18 = null;
  }
}
