// Stand-in for a Play Billing library log-proto builder (obfuscated name).
package com.google.android.gms.internal.play_billing;

public class l1_2 extends MessageBuilder {
    public l1_2(Object message) { super(message); }
}
