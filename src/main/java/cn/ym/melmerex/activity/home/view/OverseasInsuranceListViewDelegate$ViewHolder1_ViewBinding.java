/*
 * Connects OverseasInsuranceListViewDelegate.ViewHolder1 to the title and content TextViews of an
 * intro row, and detaches them on unbind. Each lookup throws if its id is missing or the view is
 * not a TextView. A second unbind throws because target is cleared first.
 */
package cn.ym.melmerex.activity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class OverseasInsuranceListViewDelegate$ViewHolder1_ViewBinding implements Unbinder {
  private OverseasInsuranceListViewDelegate.ViewHolder1 target;

  @UiThread
  public OverseasInsuranceListViewDelegate$ViewHolder1_ViewBinding(OverseasInsuranceListViewDelegate.ViewHolder1 target,
      View source) {
    this.target = target;

    target.introTitle = Utils.findRequiredViewAsType(source, R.id.intro_title, "field 'introTitle'", TextView.class);
    target.introContent = Utils.findRequiredViewAsType(source, R.id.intro_content, "field 'introContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasInsuranceListViewDelegate.ViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTitle = null;
    target.introContent = null;
  }
}
