/*
 * Looks up the seven views of a collected-problem row inside the source view and stores them in
 * the holder's fields, then clears those fields again on unbind. Every lookup happens in the
 * constructor, so a source view that lacks one of these ids, or holds a different widget type
 * under one, fails when the binding is created rather than later when a row is filled.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class CollectProblemFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, and a later unbind call uses that null to
   * detect the repeat.
   */
  private CollectProblemFragmentViewDelegate.ViewHolder target;

  public CollectProblemFragmentViewDelegate$ViewHolder_ViewBinding(
      CollectProblemFragmentViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.topMargin = Utils.findRequiredView(source, R.id.top_margin, "field 'topMargin'");
    target.problemImageView = Utils.findRequiredViewAsType(source, R.id.problem_imageView, "field 'problemImageView'", ImageView.class);
    target.problemName = Utils.findRequiredViewAsType(source, R.id.problem_name, "field 'problemName'", TextView.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", TextView.class);
    target.problemTime = Utils.findRequiredViewAsType(source, R.id.problem_time, "field 'problemTime'", TextView.class);
    target.bottomMargin = Utils.findRequiredView(source, R.id.bottom_margin, "field 'bottomMargin'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    CollectProblemFragmentViewDelegate.ViewHolder target = this.target;
    // Unbind may run only once: a second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMargin = null;
    target.problemImageView = null;
    target.problemName = null;
    target.problemContent = null;
    target.problemTime = null;
    target.bottomMargin = null;
    target.bottomLine = null;
  }
}
