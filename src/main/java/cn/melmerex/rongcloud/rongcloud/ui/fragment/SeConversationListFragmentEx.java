/*
 * Shows a list of chat conversations limited to the types named in the URI given to setUri. setUri
 * turns the query keys into mTypes. onResume hands those types to an unread-count observer and
 * starts a fetch, and onPause removes the observer. So while the page is visible the list is
 * fetched again on each resume and on each unread-count change for those types. Each fetch
 * replaces the adapter contents and shows or hides the empty-state layout.
 */
package cn.melmerex.rongcloud.rongcloud.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表页。显示 setUri 里列出的会话类型（uri 的查询参数名为类型名），
 * 每次回到页面、未读数变化时重新取一遍会话，行由 setAdapter 传入的适配器绑定。
 */
public class SeConversationListFragmentEx extends Fragment {

    /**
     * Either supplied through setAdapter or created in onCreateView when none was supplied; the
     * fetch callbacks write their rows into it.
     */
    private ConversationListAdapter mAdapter;
    private Uri mUri;
    private String mPageType;
    private ListView mListView;
    private View mEmptyLayout;
    /**
     * Conversation types to fetch and observe; setUri rebuilds it, and it is turned into an array
     * on each resume and on each fetch.
     */
    private final List<Conversation.ConversationType> mTypes = new ArrayList<>();

    /**
     * Any unread-count change for the observed types triggers a full refetch; the observer is
     * registered only between onResume and onPause.
     */
    private final IUnReadMessageObserver mObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            refreshConversationList();
        }
    };

    /**
     * Can be called before or after the view exists: if the list is already built the adapter is
     * attached at once, otherwise onCreateView attaches it.
     */
    public void setAdapter(ConversationListAdapter adapter) {
        this.mAdapter = adapter;
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * "private"：单聊页，"group"：群组页
     */
    public void setPageType(String pageType) {
        this.mPageType = pageType;
    }

    /**
     * rong://包名/conversationlist?private=false&group=false...，参数名是要显示的会话类型
     */
    public void setUri(Uri uri) {
        this.mUri = uri;
        // Clearing first means each call replaces the previous set of types instead of adding to
        // it.
        mTypes.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Only the presence of the key is checked and its value is ignored, so a key set to
            // false still selects its type.
            if (uri.getQueryParameter(type.getName()) != null) {
                mTypes.add(type);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        mListView = (ListView) view.findViewById(R.id.rc_list);
        mEmptyLayout = view.findViewById(R.id.rc_conversation_list_empty_layout);
        TextView emptyText = (TextView) view.findViewById(R.id.rc_empty_tv);
        // mPageType must be set before the view is created to affect this text; only the exact
        // string group picks the group wording, and anything else, including null, gets the
        // general one.
        if ("group".equals(mPageType)) {
            emptyText.setText("暂无群组会话");
        } else {
            emptyText.setText("暂无会话");
        }
        // A default adapter is built here only when setAdapter was not called first.
        if (mAdapter == null) {
            mAdapter = new ConversationListAdapter(getActivity());
        }
        mListView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered with the types as they are now, so a later setUri changes the
        // observed types only from the next resume.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(mObserver, mTypes.toArray(new Conversation.ConversationType[mTypes.size()]));
        // Fetch once on every resume, because changes made while paused produced no observer
        // callbacks.
        refreshConversationList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so a paused page neither receives counts nor refetches.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(mObserver);
    }

    private void refreshConversationList() {
        // Without a URI no types were chosen, so nothing is fetched and the empty layout keeps its
        // current visibility.
        if (mUri == null) {
            return;
        }
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            // The result can arrive after onDestroyView has cleared the view fields, and the check
            // below drops it then.
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // 页面已经销毁
                if (mListView == null || getView() == null) {
                    return;
                }
                // The list is rebuilt from scratch each time, so the adapter holds exactly the
                // latest result; a null result counts as no conversations.
                mAdapter.clear();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        mAdapter.add(UIConversation.obtain(conversation));
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The empty layout is visible exactly when the rebuilt adapter has no rows.
                mEmptyLayout.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed fetch keeps any rows already shown and shows the empty layout only when
                // there is nothing to show.
                if (mEmptyLayout != null && mAdapter.getCount() == 0) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }, mTypes.toArray(new Conversation.ConversationType[mTypes.size()]));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets late fetch callbacks see that the view is gone.
        mListView = null;
        mEmptyLayout = null;
    }
}
