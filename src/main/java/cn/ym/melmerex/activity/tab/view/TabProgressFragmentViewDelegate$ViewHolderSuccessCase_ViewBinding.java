/*
 * Binds title, img and content of a ViewHolderSuccessCase from the success-case row and nulls them
 * on unbind; onBindData then sets the caption, the rounded image and the title's visibility for
 * each case.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderSuccessCase_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderSuccessCase target;

  public TabProgressFragmentViewDelegate$ViewHolderSuccessCase_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderSuccessCase target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // img must be an SwImageView, since onBindData calls its corner-radius and image-loading
    // methods; any other class under R.id.img fails this lookup.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderSuccessCase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.content = null;
  }
}
