// Stand-in for the Mobile Ads SDK's click-navigation config (obfuscated name: t = enabled, u = URL macros).
package com.google.android.gms.internal.ads;

import java.util.List;

public class ic {
    public final List u;
    public final boolean t;
    public ic(List macros, boolean enabled) { this.u = macros; this.t = enabled; }
}
