/*
 * Extends the RongCloud default extension module so each conversation's plugin panel gets the
 * default plugins followed by one phone-call plugin.
 */
package cn.melmerex.rongcloud.rongcloud.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionMoudle extends DefaultExtensionModule {

    /**
     * One instance per module, so the same plugin object is appended on every getPluginModules
     * call.
     */
    private MyPlugin myPlugin = new MyPlugin();

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        //添加自定义插件
        pluginModules.add(myPlugin);
        return pluginModules;
    }



}
