// Stand-in for a Mobile Ads SDK app-event listener (obfuscated name).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public interface ga {
    void j(String name, HashMap params);
}
