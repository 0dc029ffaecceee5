// Stand-in for RongCloud's imkit.RongContext: the conversation templates (row providers) by conversation type.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imlib.model.Conversation;

public class RongContext {
    private static RongContext instance;
    private final Map<String, Object> templates = new HashMap<>();

    /** The built-in template: portrait on the left. Registered for every conversation type. */
    @ConversationProviderTag(conversationType = "", portraitPosition = 1)
    static class DefaultTemplate {
    }

    private RongContext() {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            templates.put(type.getName(), new DefaultTemplate());
        }
    }

    public static synchronized RongContext getInstance() {
        if (instance == null) {
            instance = new RongContext();
        }
        return instance;
    }

    /** Registers a template annotated with ConversationProviderTag under its conversationType. */
    public synchronized void registerConversationTemplate(Object template) {
        // Any object with the annotation is accepted, and one without it throws. RongCloud's
        // method takes a ConversationProvider.
        ConversationProviderTag tag = template.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException("template needs @ConversationProviderTag");
        }
        templates.put(tag.conversationType(), template);
    }

    public synchronized Object getConversationTemplate(String conversationType) {
        return templates.get(conversationType);
    }

    public synchronized ConversationProviderTag getConversationProviderTag(String conversationType) {
        Object t = templates.get(conversationType);
        return t == null ? null : t.getClass().getAnnotation(ConversationProviderTag.class);
    }
}
