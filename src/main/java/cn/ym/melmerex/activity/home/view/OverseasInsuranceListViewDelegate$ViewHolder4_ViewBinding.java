/*
 * Connects OverseasInsuranceListViewDelegate.ViewHolder4, the problem row holder, to the ten views
 * of its layout and releases them on unbind. Every lookup is required, so a layout missing any of
 * these ids fails when the holder is created, not later during a bind. unbind can run once; after
 * it, the holder's fields are null.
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

import cn.ym.melmerex.R;

public class OverseasInsuranceListViewDelegate$ViewHolder4_ViewBinding implements Unbinder {
  private OverseasInsuranceListViewDelegate.ViewHolder4 target;

  @UiThread
  public OverseasInsuranceListViewDelegate$ViewHolder4_ViewBinding(OverseasInsuranceListViewDelegate.ViewHolder4 target,
      View source) {
    this.target = target;

    target.topMargin = Utils.findRequiredView(source, R.id.top_margin, "field 'topMargin'");
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", RelativeLayout.class);
    // Here problemImageView is cast to a plain ImageView, while the news row uses SwImageView. The
    // layout therefore only has to declare an ImageView or a subclass under this id.
    target.problemImageView = Utils.findRequiredViewAsType(source, R.id.problem_imageView, "field 'problemImageView'", ImageView.class);
    target.problemName = Utils.findRequiredViewAsType(source, R.id.problem_name, "field 'problemName'", TextView.class);
    target.problemTime = Utils.findRequiredViewAsType(source, R.id.problem_time, "field 'problemTime'", TextView.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", TextView.class);
    target.bottomMargin = Utils.findRequiredView(source, R.id.bottom_margin, "field 'bottomMargin'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OverseasInsuranceListViewDelegate.ViewHolder4 target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMargin = null;
    target.arrow = null;
    target.moreLayout = null;
    target.topTitleLayout = null;
    target.problemImageView = null;
    target.problemName = null;
    target.problemTime = null;
    target.problemContent = null;
    target.bottomMargin = null;
    target.bottomLine = null;
  }
}
