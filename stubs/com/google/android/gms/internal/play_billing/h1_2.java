// Stand-in for a Play Billing library log proto (obfuscated name): the client info; p sets a code, r an extra value.
package com.google.android.gms.internal.play_billing;

public class h1_2 extends MessageLite {
    public MessageBuilder g() { return new g1_2(this); }
    public static void p(h1_2 info, int code) {}
    public static void r(h1_2 info, long extra) {}
}
