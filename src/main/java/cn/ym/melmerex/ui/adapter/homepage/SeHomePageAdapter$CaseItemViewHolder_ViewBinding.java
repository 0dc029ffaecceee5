/*
 * Binds the view fields of SeHomePageAdapter.CaseItemViewHolder to child views of a source view,
 * and clears them again on unbind. The constructor looks up eight ids. Plain View fields use
 * findRequiredView, and fields that need a concrete class (SelectableRoundedImageView, TextView)
 * use findRequiredViewAsType. unbind nulls the same eight fields. The stored target doubles as a
 * spent flag: unbind nulls it before the fields, so a second unbind call throws
 * IllegalStateException.
 */
package cn.ym.melmerex.ui.adapter.homepage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;

public class SeHomePageAdapter$CaseItemViewHolder_ViewBinding implements Unbinder {
  private SeHomePageAdapter.CaseItemViewHolder target;

  @UiThread
  public SeHomePageAdapter$CaseItemViewHolder_ViewBinding(SeHomePageAdapter.CaseItemViewHolder target,
      View source) {
    this.target = target;

    target.bottomButton = Utils.findRequiredView(source, R.id.bottomButton, "field 'bottomButton'");
    target.zanweiLeft30 = Utils.findRequiredView(source, R.id.zanwei_left_30, "field 'zanweiLeft30'");
    target.zanweiLeft16 = Utils.findRequiredView(source, R.id.zanwei_left_16, "field 'zanweiLeft16'");
    // findRequiredViewAsType also casts the found view to the given class. A missing id, or a view
    // of another class, throws IllegalStateException whose message names the field in the quoted
    // text.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SelectableRoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zanweiRight16 = Utils.findRequiredView(source, R.id.zanwei_right_16, "field 'zanweiRight16'");
    target.zanweiRight14 = Utils.findRequiredView(source, R.id.zanwei_right_14, "field 'zanweiRight14'");
  }

  @Override
  public void unbind() {
    SeHomePageAdapter.CaseItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomButton = null;
    target.zanweiLeft30 = null;
    target.zanweiLeft16 = null;
    target.img = null;
    target.title = null;
    target.content = null;
    target.zanweiRight16 = null;
    target.zanweiRight14 = null;
  }
}
