/*
 * Shows one chat conversation. onCreate reads the target id, title and conversation type from the
 * launch Uri, sets up the title bar, adds ConversationFragment once and registers with the event
 * bus; onDestroy unregisters. The fragment reads the conversation type from its host activity and
 * asks each registered extension module for plugins, adding a clickable icon-and-title item for
 * each plugin to the input bar. The title bar's right icon opens a private-chat or group detail
 * screen depending on the type, and a matching ChangeNameBean event renames the title.
 */
package cn.melmerex.rongcloud.rongcloud.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melmerex.rongcloud.R;
import cn.melmerex.rongcloud.rongcloud.bean.ChangeNameBean;

import io.rong.eventbus.EventBus;
import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会话页，由 RongIM.startConversation 以 rong://包名/conversation/会话类型?targetId=..&title=.. 打开。
 * 标题栏右边进入单聊详情或群组详情；输入栏里是已注册扩展模块的插件（如“电话”）。
 */
public class ConversationActivity extends SeBaseActivity {

    /**
     * 会话目标id（单聊为对方userId，群聊为groupId），插件从这里取
     */
    public String mTargetId;
    /**
     * Parsed from the Uri's last path segment; it stays null when there is no Uri data, and then
     * the detail button does nothing.
     */
    private Conversation.ConversationType mConversationType;
    /**
     * Title shown in the bar; it is also handed to the private-chat detail screen and replaced on
     * a group rename.
     */
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            // getQueryParameter returns null for a missing parameter, so mTargetId and mTitle can
            // be null.
            mTargetId = data.getQueryParameter("targetId");
            mTitle = data.getQueryParameter("title");
            String typeName = data.getLastPathSegment();
            if (typeName != null) {
                // Upper-casing with Locale.US maps a lowercase path segment such as "private" onto
                // the PRIVATE constant whatever the device locale; a locale-sensitive upper-case
                // could change letters like "i".
                mConversationType = Conversation.ConversationType.valueOf(typeName.toUpperCase(Locale.US));
            }
        }
        // Without a title parameter the activity keeps its default title.
        if (mTitle != null) {
            setTitle(mTitle);
        }
        getGoBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView rightIv = getRightIv();
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.mipmap.icon_more_information);
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterSettingActivity();
            }
        });
        // After recreation the fragment manager restores the existing fragment; adding another
        // would stack a second ConversationFragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.conversation, new ConversationFragment())
                    .commit();
        }
        // Paired with the unregister in onDestroy; a registration that is never removed would keep
        // this activity referenced by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getSeLayoutId() {
        return R.layout.conversation;
    }

    /**
     * 单聊进好友详情，群聊进群组详情
     */
    private void enterSettingActivity() {
        // Types other than PRIVATE and GROUP, including null, fall through with no action.
        if (mConversationType == Conversation.ConversationType.PRIVATE) {
            Intent intent = new Intent(this, PrivateChatDetailActivity.class);
            intent.putExtra("TargetId", mTargetId);
            intent.putExtra("title", mTitle);
            startActivity(intent);
        } else if (mConversationType == Conversation.ConversationType.GROUP) {
            Intent intent = new Intent(this, GroupDetailActivity.class);
            intent.putExtra("TargetId", mTargetId);
            // The enum goes in as a Serializable extra for the group detail screen.
            intent.putExtra("conversationType", mConversationType);
            startActivity(intent);
        }
    }

    /**
     * 群组改名后更新标题
     */
    @Subscribe
    public void onEvent(ChangeNameBean bean) {
        // Applies only to a group rename whose id equals this conversation's target; an event with
        // a matching id but another type is ignored.
        if (mTargetId != null && mTargetId.equals(bean.getId()) && "GROUP".equals(bean.getType())) {
            mTitle = bean.getName();
            setTitle(mTitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 会话内容区：底部输入栏，放当前会话类型的插件，点击交给插件处理
     */
    public static class ConversationFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
            final RongExtension extension = (RongExtension) view.findViewById(R.id.rc_extension);
            // Assumes the host is ConversationActivity and that onCreate has set mConversationType
            // before this view is built; the fields are set before the fragment is committed.
            ConversationActivity activity = (ConversationActivity) getActivity();
            for (DefaultExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                // A module that returns no plugins for this conversation type adds nothing to the
                // bar.
                for (final IPluginModule plugin : module.getPluginModules(activity.mConversationType)) {
                    LinearLayout item = new LinearLayout(activity);
                    item.setOrientation(LinearLayout.VERTICAL);
                    ImageView icon = new ImageView(activity);
                    icon.setImageDrawable(plugin.obtainDrawable(activity));
                    TextView title = new TextView(activity);
                    title.setText(plugin.obtainTitle(activity));
                    item.addView(icon);
                    item.addView(title);
                    // Each listener captures its own final plugin, so a tap goes to that plugin
                    // together with this fragment and the extension view.
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            plugin.onClick(ConversationFragment.this, extension);
                        }
                    });
                    extension.addView(item);
                }
            }
            return view;
        }
    }
}
