// Stand-in for the Mobile Ads SDK's cache-entry stream (obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.io.PushbackInputStream;

public class x6 extends PushbackInputStream {
    public x6(fr request, InputStream in) { super(in); }
}
