// Stand-in for protobuf-lite GeneratedMessageLite.Builder as the Play Billing library's log protos use it (c = copyOnWrite, u = the message, a = build, f = mergeFrom).
package com.google.android.gms.internal.play_billing;

public class MessageBuilder {
    public Object u;
    public MessageBuilder(Object message) { this.u = message; }
    public void c() {}
    public Object a() { return u; }
    public void f(Object other) {}
}
