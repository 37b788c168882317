// Stand-in for Firebase's data-transport registrar (not served by Maven Central); its factories build nothing here.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object a(ComponentContainer c) { return null; }
    public static Object b(ComponentContainer c) { return null; }
    public static Object c(ComponentContainer c) { return null; }
}
