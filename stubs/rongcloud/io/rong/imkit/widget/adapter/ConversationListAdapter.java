// Stand-in for RongCloud's imkit.widget.adapter.ConversationListAdapter: the conversation list rows.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends BaseAdapter<UIConversation> {
    public interface OnPortraitItemClick {
        void onPortraitItemClick(View v, UIConversation data);
    }

    public ConversationListAdapter(Context context) {
        super(context);
    }

    /** Index of the last row of that type, or -1. */
    public int findGatheredItem(Conversation.ConversationType type) {
        for (int i = getCount() - 1; i >= 0; i--) {
            if (getItem(i).getConversationType() == type) {
                return i;
            }
        }
        return -1;
    }

    /** Index of the row of that type and target, or -1. */
    public int findPosition(Conversation.ConversationType type, String targetId) {
        for (int i = getCount() - 1; i >= 0; i--) {
            UIConversation c = getItem(i);
            if (c.getConversationType() == type && c.getConversationTargetId().equals(targetId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        String title = data.getUIConversationTitle() == null ? data.getConversationTargetId() : data.getUIConversationTitle();
        ((TextView) view).setText(data.getUnReadMessageCount() > 0 ? title + " (" + data.getUnReadMessageCount() + ")" : title);
    }
}
