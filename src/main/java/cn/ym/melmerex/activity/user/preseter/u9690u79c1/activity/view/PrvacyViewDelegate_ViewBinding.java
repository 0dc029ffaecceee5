/*
 * Fills PrvacyViewDelegate's two row fields from the views with matching ids, and clears them
 * again on unbind.
 */
package cn.ym.melmerex.activity.user.preseter.u9690u79c1.activity.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ym.melmerex.R;

public class PrvacyViewDelegate_ViewBinding implements Unbinder {
  private PrvacyViewDelegate target;

  public PrvacyViewDelegate_ViewBinding(PrvacyViewDelegate target, View source) {
	this.target = target;

	// findRequiredViewAsType throws if the id is missing or the view is not a RelativeLayout,
	// naming the field in the message.
	target.隐私政策 = Utils.findRequiredViewAsType(source, R.id.隐私政策, "field '隐私政策'", RelativeLayout.class);
	target.系统权限 = Utils.findRequiredViewAsType(source, R.id.系统权限, "field '系统权限'", RelativeLayout.class);
}

  @Override
  public void unbind() {
	PrvacyViewDelegate target = this.target;
	// The first unbind drops target, so any second call fails here.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.隐私政策 = null;
	target.系统权限 = null;
}
}
