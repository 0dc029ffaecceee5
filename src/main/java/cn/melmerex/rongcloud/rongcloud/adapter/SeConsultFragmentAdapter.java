/*
 * Binds a customer's consult list, where each bean is either the advisor row or a group row, and
 * fetches that row's RongCloud conversation asynchronously to show its unread count. The bean id
 * picks both the binding branch and the conversation type used for the lookup. The count view's
 * tag ties each async answer to the row that currently owns that view, so answers for recycled
 * rows are dropped.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.SeConsumerContactsBean;
import cn.melmerex.rongcloud.rongcloud.utils.PhoneUtil;
import cn.melmerex.rongcloud.rongcloud.utils.three.YouMentUtil;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 客户的咨询页：我的顾问（id "1"）和我的群组（id "2"，userId 里放的是群组id），
 * 每行显示该会话的未读数。
 */
public class SeConsultFragmentAdapter extends MultiItemTypeAdapter<SeConsumerContactsBean> {

    private Context mContext;

    public SeConsultFragmentAdapter(Context context, List<SeConsumerContactsBean> datas) {
        super(context, datas);
        mContext = context;
        addItemViewDelegate(new ItemViewDelegate<SeConsumerContactsBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_consult_consumer;
            }

            @Override
            public boolean isForViewType(int position, List<SeConsumerContactsBean> list) {
                // Single delegate: the advisor/group difference is handled inside convert, not by
                // separate view types.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, final SeConsumerContactsBean bean, int position, List<SeConsumerContactsBean> list) {
                SelectableRoundedImageView head = holder.getView(R.id.item_consumer_head);
                Conversation.ConversationType type;
                // Any id other than "1", including null, falls into the group branch.
                if ("1".equals(bean.getId())) {
                    type = Conversation.ConversationType.PRIVATE;
                    head.setImageView(mContext, bean.getUserPic(), head, R.drawable.img_head, 100, 100);
                    holder.setText(R.id.item_consumer_name, bean.getUserName());
                    holder.setText(R.id.item_consumer_position, bean.getPosiTion());
                    holder.setText(R.id.item_consumer_duty, bean.getDuTy());
                    String projectName = bean.getProjectName();
                    // Null and empty project names both show the fixed placeholder text rather
                    // than a blank field.
                    if (TextUtils.isEmpty(projectName)) {
                        holder.setText(R.id.item_consumer_project, "暂无项目");
                    } else {
                        holder.setText(R.id.item_consumer_project, projectName);
                    }
                    holder.setVisible(R.id.item_consumer_project, true);
                    // Final so the click listener dials the number bound at this bind; the
                    // listener is set again on every bind, replacing the one left by a recycled
                    // row.
                    final String phone = bean.getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        holder.setVisible(R.id.item_consumer_phone, true);
                        holder.getView(R.id.item_consumer_phone).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YouMentUtil.statisticsEvent(mContext, "EventId_CallCustomerPhone");
                                PhoneUtil.callPhone(mContext, phone);
                            }
                        });
                    } else {
                        holder.setVisible(R.id.item_consumer_phone, false);
                    }
                } else {
                    // Group rows clear position and duty and hide project and phone, because a
                    // recycled view may still hold an advisor row's values.
                    type = Conversation.ConversationType.GROUP;
                    head.setImageResource(R.mipmap.launcher_icon_groud);
                    holder.setText(R.id.item_consumer_name, bean.getUserName());
                    holder.setText(R.id.item_consumer_position, "");
                    holder.setText(R.id.item_consumer_duty, "");
                    holder.setVisible(R.id.item_consumer_project, false);
                    holder.setVisible(R.id.item_consumer_phone, false);
                }
                // 最后一条不显示分割线
                holder.setVisible(R.id.item_divider, position != list.size() - 1);
                // For group rows the bean's userId holds the group id, so it is used as the GROUP
                // conversation target.
                showUnreadCount((TextView) holder.getView(R.id.item_unread_count), type, bean.getUserId());
            }
        });
    }

    /**
     * 未读数异步取；控件被复用到别的行时（tag 变了）不再设置
     */
    private void showUnreadCount(final TextView countView, Conversation.ConversationType type, final String targetId) {
        // Set before the early return and before the request, so a later bind of this view
        // overwrites it and older callbacks see a different tag.
        countView.setTag(targetId);
        // Hidden by default; it becomes visible again only if the callback reports a positive
        // count for the current tag.
        countView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        RongIM.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // Example: the view is bound to group g1, then reused for advisor u2 before g1's
                // result arrives; the tag is now u2, so g1's count is ignored.
                if (!targetId.equals(countView.getTag())) {
                    return;
                }
                // A null conversation counts as zero unread and keeps the badge hidden.
                int count = conversation == null ? 0 : conversation.getUnreadMessageCount();
                if (count > 0) {
                    countView.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped in the label, e.g. 150 shows as 99+.
                    countView.setText(count > 99 ? "99+" : String.valueOf(count));
                } else {
                    countView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }
}
