// Stand-in for gms IObjectWrapper (obfuscated name) as the dynamite proxies return it.
package com.google.android.gms.dynamic;

public interface a_2 extends com.google.android.gms.dynamic.IObjectWrapper {
}
