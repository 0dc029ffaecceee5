/*
 * Wires the fields of SeCountryProjectAdapter.MyViewHolder to views found under a given row view,
 * and clears them again on unbind. The constructor resolves each id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if the view is missing or has the wrong type, and the
 * quoted field name appears in that error. unbind nulls every field and works once only: a second
 * call finds target already null and throws IllegalStateException.
 */
package cn.ym.melmerex.ui.adapter.homepage.countryproject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wq.baseActivity.view.image.SwImageView;
import cn.ym.melmerex.R;

public class SeCountryProjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value marks the binding as already
   * cleared.
   */
  private SeCountryProjectAdapter.MyViewHolder target;

  /**
   * source is the row's root view; every id below must exist in that layout, or construction
   * fails.
   */
  public SeCountryProjectAdapter$MyViewHolder_ViewBinding(SeCountryProjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.firstSpace = Utils.findRequiredViewAsType(source, R.id.firstSpace, "field 'firstSpace'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SwImageView.class);
    target.了解项目 = Utils.findRequiredViewAsType(source, R.id.了解项目, "field '了解项目'", ImageView.class);
    target.图片Layout = Utils.findRequiredViewAsType(source, R.id.图片Layout, "field '图片Layout'", FrameLayout.class);
    // Ids and field names don't always match: project_name feeds projectName and item1_1 feeds
    // item11, while item21 keeps its id as written. Renaming an id in the layout means changing it
    // here too.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.item11 = Utils.findRequiredViewAsType(source, R.id.item1_1, "field 'item11'", TextView.class);
    target.item12 = Utils.findRequiredViewAsType(source, R.id.item1_2, "field 'item12'", TextView.class);
    target.item21 = Utils.findRequiredViewAsType(source, R.id.item21, "field 'item21'", TextView.class);
    target.item22 = Utils.findRequiredViewAsType(source, R.id.item2_2, "field 'item22'", TextView.class);
    target.item31 = Utils.findRequiredViewAsType(source, R.id.item3_1, "field 'item31'", TextView.class);
    target.item32 = Utils.findRequiredViewAsType(source, R.id.item3_2, "field 'item32'", TextView.class);
    target.item41 = Utils.findRequiredViewAsType(source, R.id.item4_1, "field 'item41'", TextView.class);
    target.item42 = Utils.findRequiredViewAsType(source, R.id.item4_2, "field 'item42'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.arrowDetailIv = Utils.findRequiredViewAsType(source, R.id.arrow_detail_iv, "field 'arrowDetailIv'", ImageView.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.iconCountryHas = Utils.findRequiredViewAsType(source, R.id.icon_country_has, "field 'iconCountryHas'", ImageView.class);
    target.countryUnderstandTv = Utils.findRequiredViewAsType(source, R.id.country_understand_tv, "field 'countryUnderstandTv'", TextView.class);
    target.noProduct = Utils.findRequiredViewAsType(source, R.id.noProduct, "field 'noProduct'", TextView.class);
    target.arrowCountryHas = Utils.findRequiredViewAsType(source, R.id.arrow_country_has, "field 'arrowCountryHas'", ImageView.class);
    target.rlUnderstand = Utils.findRequiredViewAsType(source, R.id.rl_understand, "field 'rlUnderstand'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be nulled after this.target is cleared.
    SeCountryProjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails fast at the check above.
    this.target = null;

    target.firstSpace = null;
    target.img = null;
    target.了解项目 = null;
    target.图片Layout = null;
    target.projectName = null;
    target.item11 = null;
    target.item12 = null;
    target.item21 = null;
    target.item22 = null;
    target.item31 = null;
    target.item32 = null;
    target.item41 = null;
    target.item42 = null;
    target.icon = null;
    target.arrowDetailIv = null;
    target.rlDetail = null;
    target.iconCountryHas = null;
    target.countryUnderstandTv = null;
    target.noProduct = null;
    target.arrowCountryHas = null;
    target.rlUnderstand = null;
  }
}
