/*
 * Looks up the voucher list row's views by resource id, stores them in the holder's fields, and
 * clears those fields again on unbind. The constructor runs the parent binding first, so the
 * inherited fields are filled before this class adds its own. unbind clears this class's fields
 * and then hands off to the parent's unbind.
 */
package cn.ym.melmerex.activity.user.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.fragments.view.MyVoucherUnuseFragmentViewDelegate$ViewHolder_ViewBinding;

public class VoucherListViewDelegate$ViewHolder_ViewBinding extends MyVoucherUnuseFragmentViewDelegate$ViewHolder_ViewBinding {
  /**
   * Kept only so unbind can reach the holder; it is null once unbind has run.
   */
  private VoucherListViewDelegate.ViewHolder target;

  /**
   * Each required lookup throws an exception naming the field if source lacks that id or the view
   * has another type, so the row layout must contain all eight ids.
   */
  public VoucherListViewDelegate$ViewHolder_ViewBinding(VoucherListViewDelegate.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.voucherCentertitle = Utils.findRequiredViewAsType(source, R.id.voucherCentertitle, "field 'voucherCentertitle'", TextView.class);
    target.voucherCenterdate = Utils.findRequiredViewAsType(source, R.id.voucherCenterdate, "field 'voucherCenterdate'", TextView.class);
    target.buttonTv = Utils.findRequiredViewAsType(source, R.id.buttonTv, "field 'buttonTv'", TextView.class);
    target.voucherCenterAllLayout = Utils.findRequiredViewAsType(source, R.id.voucherCenterAllLayout, "field 'voucherCenterAllLayout'", LinearLayout.class);
    target.myVoucherAllTitle = Utils.findRequiredViewAsType(source, R.id.myVoucherAllTitle, "field 'myVoucherAllTitle'", TextView.class);
    target.voucherCenterAllTitle = Utils.findRequiredViewAsType(source, R.id.voucherCenterAllTitle, "field 'voucherCenterAllTitle'", TextView.class);
    target.myVoucherAllLayout = Utils.findRequiredViewAsType(source, R.id.myVoucherAllLayout, "field 'myVoucherAllLayout'", LinearLayout.class);
    // bottomView is looked up as a plain View, so no type check is made for it.
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
  }

  @Override
  public void unbind() {
    VoucherListViewDelegate.ViewHolder target = this.target;
    // A second unbind throws here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherCentertitle = null;
    target.voucherCenterdate = null;
    target.buttonTv = null;
    target.voucherCenterAllLayout = null;
    target.myVoucherAllTitle = null;
    target.voucherCenterAllTitle = null;
    target.myVoucherAllLayout = null;
    target.bottomView = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
