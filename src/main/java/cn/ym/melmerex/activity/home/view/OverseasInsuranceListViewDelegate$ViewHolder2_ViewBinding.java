/*
 * Connects OverseasInsuranceListViewDelegate.ViewHolder2 to the nested RecyclerView of a purpose
 * row. Construction fails if purpose_recyclerview is absent or is not a RecyclerView. unbind nulls
 * that field once, and because target is cleared before that, calling it again throws
 * IllegalStateException.
 */
package cn.ym.melmerex.activity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class OverseasInsuranceListViewDelegate$ViewHolder2_ViewBinding implements Unbinder {
  private OverseasInsuranceListViewDelegate.ViewHolder2 target;

  @UiThread
  public OverseasInsuranceListViewDelegate$ViewHolder2_ViewBinding(OverseasInsuranceListViewDelegate.ViewHolder2 target,
      View source) {
    this.target = target;

    target.purposeRecyclerview = Utils.findRequiredViewAsType(source, R.id.purpose_recyclerview, "field 'purposeRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasInsuranceListViewDelegate.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purposeRecyclerview = null;
  }
}
