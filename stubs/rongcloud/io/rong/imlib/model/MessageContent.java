// Stand-in for RongCloud's imlib.model.MessageContent: base of every message body.
package io.rong.imlib.model;

public abstract class MessageContent {
}
