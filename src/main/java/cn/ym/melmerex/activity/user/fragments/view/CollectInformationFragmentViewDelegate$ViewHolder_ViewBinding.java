/*
 * Binds the six views of CollectInformationFragmentViewDelegate.ViewHolder from a row view and
 * clears them again in unbind. topLine, topMargin and bottomMargin are fetched untyped with
 * findRequiredView because the holder declares them as View. img, title and content are cast to
 * SwImageView and TextView. A layout missing any of these ids makes the constructor throw.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class CollectInformationFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollectInformationFragmentViewDelegate.ViewHolder target;

  public CollectInformationFragmentViewDelegate$ViewHolder_ViewBinding(
      CollectInformationFragmentViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.topMargin = Utils.findRequiredView(source, R.id.top_margin, "field 'topMargin'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bottomMargin = Utils.findRequiredView(source, R.id.bottom_margin, "field 'bottomMargin'");
  }

  @Override
  public void unbind() {
    CollectInformationFragmentViewDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.topMargin = null;
    target.img = null;
    target.title = null;
    target.content = null;
    target.bottomMargin = null;
  }
}
