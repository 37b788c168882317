// Stand-in for a Play Billing internal (the future type of AppUtils.compareAndSetWithRetry); no registry serves it.
package com.google.android.gms.internal.play_billing;

public class y1_2 {
}
