// Stand-in for RongCloud's imkit.DefaultExtensionModule: the plugin list of a conversation type.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule {
    /** The stand-in has no built-in plugins: a new, mutable, empty list that subclasses add to. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
