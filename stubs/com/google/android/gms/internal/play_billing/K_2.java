// Stand-in for a Play Billing internal future whose state field ScanHelper.compareAndSetLoop
// updates. No job of the app reaches it.
package com.google.android.gms.internal.play_billing;

public class K_2 {
}
