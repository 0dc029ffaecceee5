/*
 * Fills the eight view fields of VoucherCenterListViewDelegate.ViewHolder from an
 * item_voucher_center row and clears them on unbind; ButterKnife.bind in that holder's constructor
 * runs this constructor.
 */
package cn.ym.melmerex.activity.user.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class VoucherCenterListViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private VoucherCenterListViewDelegate.ViewHolder target;

  public VoucherCenterListViewDelegate$ViewHolder_ViewBinding(VoucherCenterListViewDelegate.ViewHolder target, View source) {
    this.target = target;

    // These three are looked up as plain View because the holder only needs their size, layout
    // params and visibility.
    target.remainLayout = Utils.findRequiredView(source, R.id.remainLayout, "field 'remainLayout'");
    target.jindu = Utils.findRequiredView(source, R.id.jindu, "field 'jindu'");
    target.jinduMax = Utils.findRequiredView(source, R.id.jinduMax, "field 'jinduMax'");
    // The typed lookups throw if the view is not a TextView or, for button, an ImageView; every id
    // here must exist in the row layout.
    target.headTv = Utils.findRequiredViewAsType(source, R.id.headTv, "field 'headTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", ImageView.class);
  }

  @Override
	public void unbind() {
	VoucherCenterListViewDelegate.ViewHolder target = this.target;
	// A second unbind throws, because the first call already cleared target.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	// Nulling the fields lets the holder drop its references to the row's views.
	target.remainLayout = null;
	target.jindu = null;
	target.jinduMax = null;
	target.headTv = null;
	target.title = null;
	target.date = null;
	target.remain = null;
	target.button = null;
  }
}
