/*
 * Extension module whose plugin list is exactly the default one for the conversation type; unlike
 * the other module, it appends no phone plugin.
 */
package cn.melmerex.rongcloud.rongcloud.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionMoudleGroup extends DefaultExtensionModule {


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        return pluginModules;
    }



}
