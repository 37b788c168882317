// Stand-in for the install-referrer service interface (obfuscated name).
package com.google.android.gms.internal.measurement;

public interface B_2 {
}
