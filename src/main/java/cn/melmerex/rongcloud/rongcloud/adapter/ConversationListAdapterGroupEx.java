/*
 * Adds nothing of its own: the constructor passes the context, both local DAOs and the owning
 * fragment straight to the parent adapter, so all row binding and refresh callbacks come from the
 * parent.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;

import cn.melmerex.rongcloud.rongcloud.db.SeFriendsInfoDao;
import cn.melmerex.rongcloud.rongcloud.db.SeGroupsInfoDao;
import cn.melmerex.rongcloud.rongcloud.ui.fragment.SeConversationListFragmentEx;

/**
 * 咨询页“群组”标签的会话列表。行的绑定（本地群组表取群名和客户姓名、群组头像、未读数、
 * 本地没有该群时通知刷新通讯录）与 ConversationListAdapterEx 的群组分支相同，
 * onReflashContacts / setOnReflashContactsListener 也继承自它。
 */
public class ConversationListAdapterGroupEx extends ConversationListAdapterEx {

    public ConversationListAdapterGroupEx(Context context, SeFriendsInfoDao mSeFriendsDao, SeGroupsInfoDao mSeGroupsDao, SeConversationListFragmentEx mFragment) {
        super(context, mSeFriendsDao, mSeGroupsDao, mFragment);
    }
}
