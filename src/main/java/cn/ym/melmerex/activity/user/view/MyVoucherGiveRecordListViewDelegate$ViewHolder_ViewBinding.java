/*
 * Fills the three view fields of MyVoucherGiveRecordListViewDelegate.ViewHolder from a row view
 * and clears them on unbind; ButterKnife.bind in that holder's constructor is what runs this
 * constructor.
 */
package cn.ym.melmerex.activity.user.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class MyVoucherGiveRecordListViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MyVoucherGiveRecordListViewDelegate.ViewHolder target;

  public MyVoucherGiveRecordListViewDelegate$ViewHolder_ViewBinding(MyVoucherGiveRecordListViewDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the row layout must keep img, phone and time.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
	target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
	target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
	public void unbind() {
	MyVoucherGiveRecordListViewDelegate.ViewHolder target = this.target;
	// Unbinding twice throws, since the first call already cleared target.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.img = null;
	target.phone = null;
	target.time = null;
  }
}
