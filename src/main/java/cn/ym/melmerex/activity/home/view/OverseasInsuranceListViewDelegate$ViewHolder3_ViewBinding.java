/*
 * Connects OverseasInsuranceListViewDelegate.ViewHolder3, the news row holder, to the ten views of
 * its layout and releases them on unbind. Every id is required, so source must be the root of the
 * news row layout. unbind can run once; after it, the holder's fields are null.
 */
package cn.ym.melmerex.activity.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class OverseasInsuranceListViewDelegate$ViewHolder3_ViewBinding implements Unbinder {
  private OverseasInsuranceListViewDelegate.ViewHolder3 target;

  @UiThread
  public OverseasInsuranceListViewDelegate$ViewHolder3_ViewBinding(OverseasInsuranceListViewDelegate.ViewHolder3 target,
      View source) {
    this.target = target;

    // topMargin, bottomMargin, bottomLine and bottomLineLast are bound as plain View with no type
    // check. The other lookups cast to the holder's declared widget types and fail if the layout
    // uses another class.
    target.topMargin = Utils.findRequiredView(source, R.id.top_margin, "field 'topMargin'");
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", RelativeLayout.class);
    target.hotImageView = Utils.findRequiredViewAsType(source, R.id.hot_imageView, "field 'hotImageView'", SwImageView.class);
    target.hotName = Utils.findRequiredViewAsType(source, R.id.hot_name, "field 'hotName'", TextView.class);
    target.hotTime = Utils.findRequiredViewAsType(source, R.id.hot_time, "field 'hotTime'", TextView.class);
    target.bottomMargin = Utils.findRequiredView(source, R.id.bottom_margin, "field 'bottomMargin'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLineLast = Utils.findRequiredView(source, R.id.bottom_line_last, "field 'bottomLineLast'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasInsuranceListViewDelegate.ViewHolder3 target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMargin = null;
    target.arrow = null;
    target.moreLayout = null;
    target.topTitleLayout = null;
    target.hotImageView = null;
    target.hotName = null;
    target.hotTime = null;
    target.bottomMargin = null;
    target.bottomLine = null;
    target.bottomLineLast = null;
  }
}
