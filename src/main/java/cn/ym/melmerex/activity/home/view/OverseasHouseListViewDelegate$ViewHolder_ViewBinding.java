/*
 * Connects an OverseasHouseListViewDelegate.ViewHolder to the views of one inflated list row and
 * later detaches it. The constructor looks up each id in the row's view tree and writes the view
 * it finds into the matching holder field. unbind drops those references again, and it must follow
 * the constructor and can run only once.
 */
package cn.ym.melmerex.activity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.ui.widget.text.WordWrapViewTag;

public class OverseasHouseListViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OverseasHouseListViewDelegate.ViewHolder target;

  @UiThread
  public OverseasHouseListViewDelegate$ViewHolder_ViewBinding(OverseasHouseListViewDelegate.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the quoted field text goes into
    // that error message. The AsType variants below also cast the view and fail if the layout
    // declares a different class for that id.
    target.zanweiTop = Utils.findRequiredView(source, R.id.zanwei_top, "field 'zanweiTop'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceMark = Utils.findRequiredViewAsType(source, R.id.priceMark, "field 'priceMark'", TextView.class);
    target.qi = Utils.findRequiredViewAsType(source, R.id.qi, "field 'qi'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.tags = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tags'", WordWrapViewTag.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasHouseListViewDelegate.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call fails here
    // instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zanweiTop = null;
    target.img = null;
    target.title = null;
    target.address = null;
    target.price = null;
    target.priceMark = null;
    target.qi = null;
    target.unit = null;
    target.tags = null;
  }
}
