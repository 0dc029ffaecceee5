/*
 * Fills the nine view fields of a ViewHolderVisaProject, the holder used by both 签证项目 and 授权项目_签证
 * rows, from its row by ID, and nulls them on unbind. The constructor runs once per holder through
 * ButterKnife.bind; unbind may follow once, and a second call throws.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderVisaProject_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderVisaProject target;

  public TabProgressFragmentViewDelegate$ViewHolderVisaProject_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderVisaProject target, View source) {
    this.target = target;

    // titleLayout and line are plain Views, and onBindData only toggles their visibility;
    // bottomView must be a FrameLayout and the other six TextViews, or findRequiredViewAsType
    // throws IllegalStateException naming the field.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.countryProject = Utils.findRequiredViewAsType(source, R.id.countryProject, "field 'countryProject'", TextView.class);
    target.progressKey = Utils.findRequiredViewAsType(source, R.id.progressKey, "field 'progressKey'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.lookButton = Utils.findRequiredViewAsType(source, R.id.lookButton, "field 'lookButton'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderVisaProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above instead of running
    // the field clearing again.
    this.target = null;

    target.titleLayout = null;
    target.title = null;
    target.country = null;
    target.countryProject = null;
    target.progressKey = null;
    target.progress = null;
    target.lookButton = null;
    target.line = null;
    target.bottomView = null;
  }
}
