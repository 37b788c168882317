// Stand-in for a Play Billing library log proto (obfuscated name): the event; o = its details, r sets them.
package com.google.android.gms.internal.play_billing;

public class Y0_2 extends MessageLite {
    public MessageBuilder g() { return new X0_2(this); }
    public n1_2 o() { return new n1_2(); }
    public static void r(Y0_2 event, n1_2 details) {}
}
