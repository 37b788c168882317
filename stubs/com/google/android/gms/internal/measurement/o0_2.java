// Stand-in for an obfuscated Firebase measurement service class that holder.ServiceHolder keeps;
// no member is called.
package com.google.android.gms.internal.measurement;

public class o0_2 {
}
