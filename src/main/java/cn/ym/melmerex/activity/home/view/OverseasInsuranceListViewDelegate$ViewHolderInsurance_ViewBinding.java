/*
 * Connects OverseasInsuranceListViewDelegate.ViewHolderInsurance, the cell of the nested purpose
 * grid, to its SwImageView and TextView. Both lookups require the ids img and text inside the
 * cell. unbind clears target first, so a repeated call throws instead of nulling the fields twice.
 */
package cn.ym.melmerex.activity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class OverseasInsuranceListViewDelegate$ViewHolderInsurance_ViewBinding implements Unbinder {
  private OverseasInsuranceListViewDelegate.ViewHolderInsurance target;

  @UiThread
  public OverseasInsuranceListViewDelegate$ViewHolderInsurance_ViewBinding(OverseasInsuranceListViewDelegate.ViewHolderInsurance target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasInsuranceListViewDelegate.ViewHolderInsurance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
  }
}
