// Stand-in for the Firebase Analytics EES exception (obfuscated name).
package com.google.android.gms.internal.measurement;

public class a0_2 extends Exception {
}
