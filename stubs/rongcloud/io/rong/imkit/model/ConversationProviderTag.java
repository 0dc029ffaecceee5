// Stand-in for RongCloud's imkit.model.ConversationProviderTag: how a conversation template shows its rows.
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ConversationProviderTag {
    String conversationType();

    /** 1 = portrait on the left (with the unread badge), 2 = right, 3 = none. */
    int portraitPosition() default 1;
}
