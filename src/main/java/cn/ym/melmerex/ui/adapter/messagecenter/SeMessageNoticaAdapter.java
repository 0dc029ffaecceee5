/*
 * Binds notification-center entries to one row layout, styling each row by its read flag and
 * showing a view-more marker by its click flag. The constructor registers a single
 * ItemViewDelegate that accepts every position, so its convert method is the only binding path,
 * and the stored context is used there to resolve color resources.
 */
package cn.ym.melmerex.ui.adapter.messagecenter;

import android.content.Context;
import android.graphics.Color;

import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.messagecenter.SeMessageDetailBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.List;

public class SeMessageNoticaAdapter extends MultiItemTypeAdapter<SeMessageDetailBean.NotiCenterListBean> {

    private Context mContext;

    public SeMessageNoticaAdapter(Context context, List<SeMessageDetailBean.NotiCenterListBean> data) {
        super(context, data);
        this.mContext = context;
        addItemViewDelegate(new ItemViewDelegate<SeMessageDetailBean.NotiCenterListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_message_notication;
            }

            // Returning true for every position makes this one delegate serve all rows, so the
            // list has a single view type.
            @Override
            public boolean isForViewType(int position,
                    List<SeMessageDetailBean.NotiCenterListBean> data) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeMessageDetailBean.NotiCenterListBean seMsgNoticaBean,
                    int position, List<SeMessageDetailBean.NotiCenterListBean> data) {
                // Only the exact string "1" counts as read; null or any other value falls to the
                // unread branch. Both branches set the background, the dot and both text colors
                // because recycled rows keep whatever the previous item set, so a read row reused
                // for an unread item would otherwise keep its grey description.
                if ("1".equals(seMsgNoticaBean.getIsRead())) {
                    holder.setBackgroundColor(R.id.item_ll,
                            mContext.getResources().getColor(R.color.white));
                    holder.setInVisible(R.id.iv_isRead);
                    holder.setTextColor(R.id.item_project_title, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.item_project_dec, Color.parseColor("#999999"));
                } else {
                    holder.setTextColor(R.id.item_project_title, Color.parseColor("#333333"));
                    holder.setTextColor(R.id.item_project_dec, Color.parseColor("#333333"));
                    holder.setBackgroundColor(R.id.item_ll,
                            mContext.getResources().getColor(R.color.white));
                    holder.setVisible(R.id.iv_isRead, true);
                }

                // Same exact match on "1"; in every other case the marker is hidden so a reused
                // row never carries it over.
                if ("1".equals(seMsgNoticaBean.getIsclick())) {
                    holder.setVisible(R.id.clickforlook, true);
                } else {
                    holder.setInVisible(R.id.clickforlook);
                }
                String title = seMsgNoticaBean.getTitle();
                String content = seMsgNoticaBean.getContent();
                String time = seMsgNoticaBean.getCreateTime();

                holder.setText(R.id.item_project_title, title);
                holder.setText(R.id.item_project_dec, content);
                holder.setText(R.id.item_project_time, time);
            }

        });
    }
}
