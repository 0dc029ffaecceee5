/*
 * Binds activity entries to rows showing a picture, title, time, address and a sign-up badge. The
 * single delegate's convert first resets the bottom spacer and hides the older layout block, then
 * loads the picture and fills the texts. Last, it picks the badge styling from the status code and
 * applies it through setSignUpView, which writes every badge property in one place.
 */
package cn.ym.melmerex.ui.adapter.storeup;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.ActivityBean;

import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeStoreActAdapter extends MultiItemTypeAdapter<ActivityBean> {

    private List<ActivityBean> activityListBeen = new ArrayList<>();
    private Context mContext;

    public SeStoreActAdapter(Context context, List<ActivityBean> data) {
        super(context, data);
        this.mContext = context;
        this.activityListBeen = data;
        addItemViewDelegate(new ItemViewDelegate<ActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_activity_hotactivity_new;
            }

            @Override
            public boolean isForViewType(int position, List<ActivityBean> data) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ActivityBean activityBean,
                    int position, List<ActivityBean> data) {
                // Shown first because rows are recycled: a row that was last in the list had its
                // spacer hidden. For a null bean the method returns here and leaves the rest of
                // the row as it was.
                holder.setVisible(R.id.item_space, true);
                if (activityBean == null || "".equals(activityBean)) {
                    return;
                }
                holder.setVisible(R.id.rl_old, false);
                // With five items, only position 4 hides the spacer, so no gap follows the final
                // row.
                if (position == data.size() - 1) {
                    holder.setVisible(R.id.item_space, false);
                }
                SelectableRoundedImageView imageView = holder.getView(R.id.activity_img);
                // Glide loads the picture as a bitmap through the application context and shows
                // the default activity image while loading and when the load fails.
                Glide.with(mContext.getApplicationContext())
                        .load(activityBean.getActivityPic())
                        .asBitmap()
                        .placeholder(R.mipmap.img_homepage_activities)
                        .error(R.mipmap.img_homepage_activities)
                        .into(imageView);

                imageView.setImageView(mContext, activityBean.getActivityPic(), imageView,
                        R.mipmap.img_homepage_activities, 702, 194);

                holder.setText(R.id.activity_name, activityBean.getActivityTitle());
                holder.setText(R.id.activity_time, activityBean.getActivityTime());
                holder.setText(R.id.activity_address, activityBean.getActivityAddress());
                // Status "0", "1" and "2" each pick a badge drawable, text color and label. Any
                // other value, including null, hides the badge.
                String status = activityBean.getActivityStatus();
                if ("0".equals(status)) {
                    setSignUpView(holder, R.drawable.shape_homepage_bmz, R.color.tab_check,
                            "\u62a5\u540d\u4e2d");
                } else if ("1".equals(status)) {
                    setSignUpView(holder, R.drawable.shape_homepage_ybmy, R.color.hot_act_btn,
                            "\u5df2\u62a5\u540d");
                } else if ("2".equals(status)) {
                    setSignUpView(holder, R.drawable.shape_homepage_ybm, R.color.item_country_hasNo,
                            "\u5df2\u7ed3\u675f");
                } else {
                    holder.setInVisible(R.id.sign_up);
                }
            }
        });
    }

    /**
     * Sets the badge background, text color, label and visibility together. The visibility call is
     * needed because the same row may have bound an item whose badge was hidden. The color
     * argument is a resource id resolved here, not a color value.
     */
    private void setSignUpView(ViewHolder holder, int drawable, int color, String btnName) {
        holder.setBackgroundRes(R.id.sign_up, drawable);
        holder.setTextColor(R.id.sign_up, mContext.getResources().getColor(color));
        holder.setText(R.id.sign_up, btnName);
        holder.setVisible(R.id.sign_up, true);

    }
}
