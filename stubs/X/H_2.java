// Stand-in for a Mobile Ads SDK network-policy helper (obfuscated name).
package X;

import android.security.NetworkSecurityPolicy;

public class H_2 {
    public static void s(NetworkSecurityPolicy policy) {}
}
