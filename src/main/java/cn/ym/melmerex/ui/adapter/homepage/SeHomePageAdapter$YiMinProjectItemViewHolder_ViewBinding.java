/*
 * Binds the eight view fields of SeHomePageAdapter.YiMinProjectItemViewHolder to child views of a
 * source view, and nulls them on unbind. This binding is created when that holder's constructor
 * calls ButterKnife.bind, which resolves the class from the holder's binary name plus
 * "_ViewBinding". The img lookup is typed as SwImageView, tag, title and content as TextView, and
 * the four margin views stay plain Views. The target field is cleared before the view fields, so a
 * repeated unbind hits the IllegalStateException.
 */
package cn.ym.melmerex.ui.adapter.homepage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class SeHomePageAdapter$YiMinProjectItemViewHolder_ViewBinding implements Unbinder {
  private SeHomePageAdapter.YiMinProjectItemViewHolder target;

  @UiThread
  public SeHomePageAdapter$YiMinProjectItemViewHolder_ViewBinding(
      SeHomePageAdapter.YiMinProjectItemViewHolder target, View source) {
    this.target = target;

    target.leftMargin30 = Utils.findRequiredView(source, R.id.leftMargin30, "field 'leftMargin30'");
    target.leftMargin8 = Utils.findRequiredView(source, R.id.leftMargin8, "field 'leftMargin8'");
    // A missing R.id.img, or one that is not an SwImageView, throws IllegalStateException here,
    // before the later fields are assigned.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.rightMargin8 = Utils.findRequiredView(source, R.id.rightMargin8, "field 'rightMargin8'");
    target.rightMargin30 = Utils.findRequiredView(source, R.id.rightMargin30, "field 'rightMargin30'");
  }

  @Override
  public void unbind() {
    SeHomePageAdapter.YiMinProjectItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMargin30 = null;
    target.leftMargin8 = null;
    target.img = null;
    target.tag = null;
    target.title = null;
    target.content = null;
    target.rightMargin8 = null;
    target.rightMargin30 = null;
  }
}
