/*
 * Renders ActivityBean rows for a list built on BaseRecycleListDataViewDelegate. getViewHolder
 * inflates item_collect_activity into a ButterKnife-bound ViewHolder. onBindData fills the
 * picture, title, time and address, then picks the mark image and the sign-up label from three
 * inputs: the activity type, the over flag and the join status.
 */
package cn.ym.melmerex.activity.user.fragments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.ActivityJoinType;
import cn.ym.melmerex.bean.enums.ActivityType;
import cn.melmerex.rongcloud.rongcloud.bean.enums.WhetherType;
import cn.ym.melmerex.bean.homepage.ActivityBean;

public class CollectActivityFragmentViewDelegate extends BaseRecycleListDataViewDelegate<ActivityBean> {

    @Override
    public void onBindData(int flag, BaseViewHolder viewHolder, ActivityBean bean, int postion, int itemViewType) {
        if (bean == null) {
            return;
        }

        // This cast holds because getViewHolder below always creates this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        // The picture value goes into the rounded image view, with img_homepage_activities as the
        // default resource and the fixed size arguments 690 and 194.
        holder.activityImg.setImageView(getActivity(), bean.getActivityPic()
                , holder.activityImg, R.mipmap.img_homepage_activities, 690, 194);
        holder.activityName.setText(bean.getActivityTitle());
        holder.activityTime.setText(bean.getActivityTime());
        holder.activityAddress.setText(bean.getActivityAddress());
        // The sign-up text color and the visibility of signUp and mark are reset on every bind,
        // before the branches run. A recycled row can otherwise carry INVISIBLE or a different
        // color left over from an earlier item.
        holder.signUp.setTextColor(this.getActivity().getResources().getColor(R.color.white));
        holder.signUp.setVisibility(View.VISIBLE);
        holder.mark.setVisibility(View.VISIBLE);

        // A type equal to the value of ActivityType.热门活动 goes into the branches that check the
        // over flag and join status. Any other type, including null, takes the gray review style.
        // Inside the first branch, the over flag is checked before the join status, so an ended
        // activity shows the ended label even when the user has registered.
        String activityJoinStatus = bean.getActivityJoinStatus();
        String activityType = bean.getActivityType();
        //活动列表
        if (ActivityType.热门活动.getValue().equals(activityType)) {
            //结束了
            if (WhetherType.isTrue(bean.getIsOver())) {
                // An ended activity keeps signUp visible with the tab_check text color. The mark
                // image and background are the same as in the join-status cases.
                holder.mark.setImageResource(R.mipmap.img_activityforecast_yellow);
                holder.signUp.setBackgroundResource(R.drawable.shape_homepage_bmz);
                holder.signUp.setText("已结束");
                holder.signUp.setTextColor(getActivity().getResources().getColor(R.color.tab_check));
                holder.signUp.setVisibility(View.VISIBLE);
            } else {
                // The registered and not-registered rows differ only in the signUp text. The mark
                // image, background and color are the same in both, and visibility stays VISIBLE
                // from the reset above.
                if (ActivityJoinType.已报名.getValue().equals(activityJoinStatus)) {
                    holder.mark.setImageResource(R.mipmap.img_activityforecast_yellow);
                    holder.signUp.setBackgroundResource(R.drawable.shape_homepage_bmz);
                    holder.signUp.setTextColor(getActivity().getResources().getColor(R.color.tab_check));
                    holder.signUp.setText("已报名");
                } else {
                    holder.mark.setImageResource(R.mipmap.img_activityforecast_yellow);
                    holder.signUp.setBackgroundResource(R.drawable.shape_homepage_bmz);
                    holder.signUp.setTextColor(getActivity().getResources().getColor(R.color.tab_check));
                    holder.signUp.setText("报名中");
                }
            }
        }
        //活动回顾
        else {
            // Other types show the gray review mark and hide signUp with INVISIBLE, which keeps
            // its layout space, unlike GONE. The text and color set here are not shown.
            holder.mark.setImageResource(R.mipmap.img_activity_review_gray);
            holder.signUp.setBackgroundResource(R.drawable.shape_homepage_bmz);
            holder.signUp.setText("已结束");
            holder.signUp.setTextColor(getActivity().getResources().getColor(R.color.tab_check));
            holder.signUp.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        // attachToRoot false lets the list attach the row itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_collect_activity, parent, false);
        ViewHolder holder = new ViewHolder(view, iRecycleViewBind);
        return holder;
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor, through the
     * matching _ViewBinding class. The fields are package-private so that class, in the same
     * package, can assign them.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.top_margin)
        LinearLayout topMargin;
        @BindView(R.id.top_left_yinying)
        ImageView topLeftYinying;
        @BindView(R.id.top_right_yinying)
        ImageView topRightYinying;
        @BindView(R.id.activity_img)
        SelectableRoundedImageView activityImg;
        @BindView(R.id.mark)
        ImageView mark;
        @BindView(R.id.activity_name)
        TextView activityName;
        @BindView(R.id.activity_time)
        TextView activityTime;
        @BindView(R.id.activity_address)
        TextView activityAddress;
        @BindView(R.id.sign_up)
        TextView signUp;

        ViewHolder(View view, IRecycleViewBind bind) {
            super(view, bind);
            ButterKnife.bind(this, view);
        }
    }
}
