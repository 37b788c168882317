// Stand-in for a Play Billing library log proto (obfuscated name): the log record; t = newBuilder, n/o/p/r/s set its payload.
package com.google.android.gms.internal.play_billing;

public class p1_2 extends MessageLite {
    public static MessageBuilder t() { return new MessageBuilder(new p1_2()); }
    public static void n(p1_2 record, Y0_2 event) {}
    public static void o(p1_2 record, a1_2 payload) {}
    public static void p(p1_2 record, d1_2 payload) {}
    public static void r(p1_2 record, s1_2 payload) {}
    public static void s(p1_2 record, t1_2 payload) {}
}
