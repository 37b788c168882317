// Stand-in for protobuf-lite GeneratedMessageLite as the Play Billing library's log protos use it (g = toBuilder).
package com.google.android.gms.internal.play_billing;

public class MessageLite {
    public MessageBuilder g() { return new MessageBuilder(this); }
}
