// Stand-in for Firebase Analytics' IBundleReceiver (obfuscated name).
package com.google.android.gms.internal.measurement;

public class K_2 {
}
