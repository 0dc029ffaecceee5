/*
 * Builds each hot-activity row for a list view from the given activity beans, using one row layout
 * for every position. Each row looks at the activity type of the rows before and after it in the
 * same list. This decides whether the group header (rl_old) and the trailing spacer show, so the
 * order of the list shapes the result. Only type "0" rows show the sign-up badge, and its text
 * depends on the activity status.
 */
package cn.ym.melmerex.ui.adapter.homepage.hotactivity;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.homepage.ActivityBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的热门活动
 */
public class SeHotActivityAdapter extends MultiItemTypeAdapter<ActivityBean> {
    private List<ActivityBean> activityListBeen = new ArrayList<>();
    private Context mContext;

    public SeHotActivityAdapter(Context context, List<ActivityBean> datas) {
        super(context, datas);
        this.mContext = context;
        this.activityListBeen = datas;

        // This single delegate claims every position, so every row is built from
        // item_activity_hotactivity_new.
        addItemViewDelegate(new ItemViewDelegate<ActivityBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_activity_hotactivity_new;
            }

            @Override
            public boolean isForViewType(int position, List<ActivityBean> datas) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, ActivityBean bean, int position, List<ActivityBean> datas) {
                if (bean != null && !"".equals(bean)) {
                    String type = bean.getActivityType();
                    // Type "0" rows never show the rl_old header; any other type shows it unless
                    // the check below hides it. The sign_up visibility set here is settled again
                    // further down.
                    if ("0".equals(type)) {
                        holder.setVisible(R.id.rl_old, false);
                        holder.setInVisible(R.id.sign_up);
                    } else {
                        holder.setVisible(R.id.rl_old, true);
                    }
                    // The header shows only on the first row of a run of equal types. For example,
                    // with types [1, 1, 0], row 0 shows it, row 1 hides it because row 0 is also
                    // "1", and row 2 hides it because it is type "0".
                    if (position != 0) {
                        if (type.equals(datas.get(position - 1).getActivityType())) {
                            holder.setVisible(R.id.rl_old, false);
                        }
                    }
                    // Rows are recycled, so the spacer is first made visible and then hidden case
                    // by case. Without this reset, a reused row could keep an earlier hidden
                    // state.
                    holder.setVisible(R.id.item_space, true);

                    // The last row never shows a spacer, and neither does a type "0" row followed
                    // directly by a type "1" row. With types [0, 1], row 0 hides its spacer.
                    if (position == datas.size() - 1) {
                        holder.setVisible(R.id.item_space, false);
                    } else {
                        String nextType = datas.get(position + 1).getActivityType();
                        if ("0".equals(type) && "1".equals(nextType)) {
                            holder.setVisible(R.id.item_space, false);
                        }
                    }
                    String name = bean.getActivityTitle();
                    String time = bean.getActivityTime();
                    String address = bean.getActivityAddress();
                    holder.setText(R.id.activity_name, name);
                    holder.setText(R.id.activity_time, time);
                    holder.setText(R.id.activity_address, address);
                    //加载网络图片，显示圆角图片
                    SelectableRoundedImageView iv = (SelectableRoundedImageView) holder.getView(R.id.activity_img);
                    iv.setImageView(mContext, bean.getActivityPic(), iv, R.mipmap.img_homepage_activities, 702, 194);
                    String status = bean.getActivityStatus();
                    // A type "0" row shows the badge with the same background and colour either
                    // way. Status "0" reads 报名中 and any other status reads 已报名.
                    if ("0".equals(type)) {
                        holder.setVisible(R.id.sign_up, true);
                        if ("0".equals(status)) {
                            holder.setBackgroundRes(R.id.sign_up, R.drawable.shape_homepage_bmz);
                            holder.setTextColor(R.id.sign_up, mContext.getResources().getColor(R.color.tab_check));
                            holder.setText(R.id.sign_up, "报名中");
                        } else {
                            holder.setBackgroundRes(R.id.sign_up, R.drawable.shape_homepage_bmz);
                            holder.setTextColor(R.id.sign_up, mContext.getResources().getColor(R.color.tab_check));
                            holder.setText(R.id.sign_up, "已报名");
                        }
                    } else {
                        holder.setInVisible(R.id.sign_up);
                    }
                }
            }
        });
    }
}
