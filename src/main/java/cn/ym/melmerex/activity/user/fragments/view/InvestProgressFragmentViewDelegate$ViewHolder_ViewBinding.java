/*
 * Copies references to thirteen views of an investment progress row from the source view into the
 * holder, and nulls them all on unbind. These cover the header layout and texts, the item frame
 * and its texts including 描述, a divider and a background image. Each lookup is required, so a
 * missing id or a mismatched widget type makes the constructor fail before any row is bound.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class InvestProgressFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which marks the binding as spent.
   */
  private InvestProgressFragmentViewDelegate.ViewHolder target;

  public InvestProgressFragmentViewDelegate$ViewHolder_ViewBinding(
      InvestProgressFragmentViewDelegate.ViewHolder target, View source) {
    this.target = target;

    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
    target.headProject = Utils.findRequiredViewAsType(source, R.id.head_project, "field 'headProject'", TextView.class);
    target.headCountry = Utils.findRequiredViewAsType(source, R.id.head_country, "field 'headCountry'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.itemProjectSize = Utils.findRequiredViewAsType(source, R.id.item_project_size, "field 'itemProjectSize'", TextView.class);
    target.itemProjectTime = Utils.findRequiredViewAsType(source, R.id.item_project_time, "field 'itemProjectTime'", TextView.class);
    target.itemProjectName = Utils.findRequiredViewAsType(source, R.id.item_projectName, "field 'itemProjectName'", TextView.class);
    // Looked up as a plain View because only its visibility is changed in the delegate.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.listViewLl = Utils.findRequiredViewAsType(source, R.id.listView_ll, "field 'listViewLl'", LinearLayout.class);
    target.llHasData = Utils.findRequiredViewAsType(source, R.id.ll_hasData, "field 'llHasData'", LinearLayout.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", FrameLayout.class);
    // 描述 is the field and resource id name exactly as written.
    target.描述 = Utils.findRequiredViewAsType(source, R.id.描述, "field '描述'", TextView.class);
  }

  @Override
  public void unbind() {
    InvestProgressFragmentViewDelegate.ViewHolder target = this.target;
    // Repeating unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectName = null;
    target.headProject = null;
    target.headCountry = null;
    target.headLayout = null;
    target.itemProjectSize = null;
    target.itemProjectTime = null;
    target.itemProjectName = null;
    target.bottomDivider = null;
    target.listViewLl = null;
    target.llHasData = null;
    target.bgImg = null;
    target.itemLayout = null;
    target.描述 = null;
  }
}
