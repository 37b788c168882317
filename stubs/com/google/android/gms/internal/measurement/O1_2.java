// Stand-in for protobuf-lite GeneratedMessageLite.Builder in Firebase Analytics (obfuscated name: v = copy pending, h = copyOnWrite, u = the message, f = build).
package com.google.android.gms.internal.measurement;

public class O1_2 {
    public boolean v;
    public Object u;
    public O1_2(Object message) { this.u = message; }
    public void h() {}
    public Object f() { return u; }
}
