/*
 * Binds and releases the views of CollectActivityFragmentViewDelegate.ViewHolder under
 * ButterKnife's Unbinder contract. The constructor looks up each id in the row view and assigns it
 * to the holder field of the same name. unbind nulls the same nine fields. Field names and types
 * here must match the @BindView fields in the holder. Every lookup is a required one, so a row
 * layout missing any of these ids makes the constructor throw.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;

public class CollectActivityFragmentViewDelegate$ViewHolder_ViewBinding implements Unbinder {
  private CollectActivityFragmentViewDelegate.ViewHolder target;

  public CollectActivityFragmentViewDelegate$ViewHolder_ViewBinding(
      CollectActivityFragmentViewDelegate.ViewHolder target, View source) {
    // The holder is kept so that unbind can clear it later.
    this.target = target;

    target.topMargin = Utils.findRequiredViewAsType(source, R.id.top_margin, "field 'topMargin'", LinearLayout.class);
    target.topLeftYinying = Utils.findRequiredViewAsType(source, R.id.top_left_yinying, "field 'topLeftYinying'", ImageView.class);
    target.topRightYinying = Utils.findRequiredViewAsType(source, R.id.top_right_yinying, "field 'topRightYinying'", ImageView.class);
    // activityImg is cast to SelectableRoundedImageView to match the holder field's type. A
    // different view class under this id fails the cast.
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", SelectableRoundedImageView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", ImageView.class);
    target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'activityAddress'", TextView.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.sign_up, "field 'signUp'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectActivityFragmentViewDelegate.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // holder even though it clears the fields through a local copy.
    this.target = null;

    target.topMargin = null;
    target.topLeftYinying = null;
    target.topRightYinying = null;
    target.activityImg = null;
    target.mark = null;
    target.activityName = null;
    target.activityTime = null;
    target.activityAddress = null;
    target.signUp = null;
  }
}
