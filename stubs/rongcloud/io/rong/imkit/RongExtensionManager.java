// Stand-in for RongCloud's imkit.RongExtensionManager: the registered extension modules.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<DefaultExtensionModule> modules = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerExtensionModule(DefaultExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    public synchronized void unregisterExtensionModule(DefaultExtensionModule module) {
        modules.remove(module);
    }

    public synchronized List<DefaultExtensionModule> getExtensionModules() {
        return new ArrayList<>(modules);
    }

    /** The plugins of all registered modules for a conversation type, in registration order. */
    public synchronized List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        List<IPluginModule> all = new ArrayList<>();
        for (DefaultExtensionModule m : modules) {
            all.addAll(m.getPluginModules(type));
        }
        return all;
    }
}
