/*
 * Fills the eight view fields of a TabProgressFragmentViewDelegate.ViewHolderConsultantProject
 * from its inflated row by resource ID and clears them on unbind. ButterKnife.bind in that
 * holder's constructor finds this class by name and runs the constructor once per holder; unbind
 * may follow at most once.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderConsultantProject_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderConsultantProject target;

  public TabProgressFragmentViewDelegate$ViewHolderConsultantProject_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderConsultantProject target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException naming the field when source lacks the
    // ID. titleLayout and line stay plain Views, while the other lookups also check the widget
    // class, so a layout holding, say, an ImageView under R.id.name fails here rather than later
    // in onBindData.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.countryProject = Utils.findRequiredViewAsType(source, R.id.countryProject, "field 'countryProject'", TextView.class);
    target.lookButton = Utils.findRequiredViewAsType(source, R.id.lookButton, "field 'lookButton'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderConsultantProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.img = null;
    target.name = null;
    target.country = null;
    target.countryProject = null;
    target.lookButton = null;
    target.line = null;
    target.bottomView = null;
  }
}
