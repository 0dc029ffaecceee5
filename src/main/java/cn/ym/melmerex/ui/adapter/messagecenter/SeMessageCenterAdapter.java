package cn.ym.melmerex.ui.adapter.messagecenter;

import android.content.Context;

import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.enums.MessageImage;
import cn.ym.melmerex.bean.enums.MessageType;
import cn.ym.melmerex.request.bean.messagecenter.SeMessageCenterBean;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * description :消息中心adapter
 */

public class SeMessageCenterAdapter extends MultiItemTypeAdapter<SeMessageCenterBean.NotiCenterListBean> {

    private List<SeMessageCenterBean.NotiCenterListBean> notiCenterListBeen = new ArrayList<>();
    private Context mContext;

    /**
     * Shows one row per message category with its title, content, an unread badge and a type icon.
     * Every position uses the same row layout.
     */
    public SeMessageCenterAdapter(Context context, List<SeMessageCenterBean.NotiCenterListBean> data) {
        super(context, data);
        this.mContext = context;
        this.notiCenterListBeen = data;

        addItemViewDelegate(new ItemViewDelegate<SeMessageCenterBean.NotiCenterListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_message_center;
            }

            @Override
            public boolean isForViewType(int position,
                    List<SeMessageCenterBean.NotiCenterListBean> data) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeMessageCenterBean.NotiCenterListBean seMsgCenterBean,
                    int position, List<SeMessageCenterBean.NotiCenterListBean> data) {
                String msTitle = seMsgCenterBean.getTitle();
                String description = seMsgCenterBean.getContent();

                holder.setText(R.id.title, msTitle);
                holder.setText(R.id.SEC_content, description);
                String readCount = seMsgCenterBean.getReadCount();
                // A null or "0" count hides the badge. Both branches set visibility because list
                // rows are recycled, and a reused row would otherwise keep the previous badge.
                if (null != readCount && !"0".equals(readCount)) {
                    //未读消息数图标
                    holder.setVisible(R.id.rc_unread_message_icon_down, true);
                    // readCount must hold plain decimal digits here. Integer.parseInt throws
                    // NumberFormatException on anything else, such as "" or " 3".
                    if (Integer.parseInt(readCount) > 99) {
                        holder.setText(R.id.message_count, "9+");
                    } else {
                        holder.setText(R.id.message_count, readCount);
                    }
                } else {
                    holder.setVisible(R.id.rc_unread_message_icon_down, false);
                }
                // The icon is chosen by matching msType against the four MessageType values in
                // turn.
                if (MessageType.SYSTEM.getValue().equals(seMsgCenterBean.getMsType())) {
                    holder.setImageResource(R.id.layout_head, MessageImage.SYSTEM.getValue());
                } else if (MessageType.ACTIVITY.getValue().equals(seMsgCenterBean.getMsType())) {
                    holder.setImageResource(R.id.layout_head, MessageImage.ACTIVITY.getValue());
                } else if (MessageType.NOTICE.getValue().equals(seMsgCenterBean.getMsType())) {
                    holder.setImageResource(R.id.layout_head, MessageImage.NOTICE.getValue());
                } else if (MessageType.BUSINESS.getValue().equals(seMsgCenterBean.getMsType())) {
                    holder.setImageResource(R.id.layout_head, MessageImage.BUSINESS.getValue());
                } else {
                    // Any msType matching none of them, including null, gets the BUSINESS icon.
                    holder.setImageResource(R.id.layout_head, MessageImage.BUSINESS.getValue());
                }
            }

        });
    }

}
