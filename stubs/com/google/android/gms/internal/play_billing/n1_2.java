// Stand-in for a Play Billing library log proto (obfuscated name): event details; n sets a flag.
package com.google.android.gms.internal.play_billing;

public class n1_2 extends MessageLite {
    public MessageBuilder g() { return new l1_2(this); }
    public static void n(n1_2 details, boolean flag) {}
}
