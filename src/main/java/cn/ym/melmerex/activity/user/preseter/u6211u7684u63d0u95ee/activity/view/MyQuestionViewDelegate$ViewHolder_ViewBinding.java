/*
 * Connects each view field of a MyQuestionViewDelegate.ViewHolder to its child view in an inflated
 * item layout, and clears those references on unbind. The constructor runs once with the item's
 * root view, and unbind may be called only once after it.
 */
package cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class MyQuestionViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MyQuestionViewDelegate.ViewHolder target;

  public MyQuestionViewDelegate$ViewHolder_ViewBinding(MyQuestionViewDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view has another type,
    // so the item layout must hold all six ids.
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.openImg = Utils.findRequiredViewAsType(source, R.id.openImg, "field 'openImg'", ImageView.class);
    target.openLayout = Utils.findRequiredViewAsType(source, R.id.openLayout, "field 'openLayout'", LinearLayout.class);
    // answerLayout is kept as a plain View, so its type is not checked.
    target.answerLayout = Utils.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
  }

  @Override
  public void unbind() {
    MyQuestionViewDelegate.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question = null;
    target.answer = null;
    target.openTv = null;
    target.openImg = null;
    target.openLayout = null;
    target.answerLayout = null;
  }
}
