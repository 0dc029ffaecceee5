/*
 * Fills the seven view fields of a ViewHolderInvestmentProject, the holder shared by 投资项目 and
 * 授权项目_投资 rows, from the inflated row by ID, and nulls them again on unbind. The constructor's
 * lookups throw IllegalStateException for a missing ID or, for the typed ones, a view of another
 * class.
 */
package cn.ym.melmerex.activity.tab.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class TabProgressFragmentViewDelegate$ViewHolderInvestmentProject_ViewBinding implements Unbinder {
  private TabProgressFragmentViewDelegate.ViewHolderInvestmentProject target;

  public TabProgressFragmentViewDelegate$ViewHolderInvestmentProject_ViewBinding(TabProgressFragmentViewDelegate.ViewHolderInvestmentProject target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.countryProject = Utils.findRequiredViewAsType(source, R.id.countryProject, "field 'countryProject'", TextView.class);
    target.lookButton = Utils.findRequiredViewAsType(source, R.id.lookButton, "field 'lookButton'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabProgressFragmentViewDelegate.ViewHolderInvestmentProject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the null check and
    // throws; nulling the fields lets the holder stop referencing the row's views.
    this.target = null;

    target.titleLayout = null;
    target.title = null;
    target.country = null;
    target.countryProject = null;
    target.lookButton = null;
    target.line = null;
    target.bottomView = null;
  }
}
