// Stand-in for a Play Billing library log proto (obfuscated name).
package com.google.android.gms.internal.play_billing;

public class a1_2 extends MessageLite {
}
