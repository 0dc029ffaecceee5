/*
 * Binds the four views of CollectCaseFragmentViewDelegate.ViewHolder from a row view and clears
 * them in unbind. topLine is fetched untyped with findRequiredView because the holder declares it
 * as View. img, title and content are cast to SwImageView and TextView. Any missing id makes the
 * constructor throw.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class CollectCaseFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollectCaseFragmentViewDelegate.ViewHolder target;

  public CollectCaseFragmentViewDelegate$ViewHolder_ViewBinding(
      CollectCaseFragmentViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // No cast is needed, since the holder field is a plain View.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  public void unbind() {
    CollectCaseFragmentViewDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.topLine = null;
  }
}
