// Stand-in for Firebase's executors registrar (not served by Maven Central); its factories build nothing here.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public class ExecutorsRegistrar {
    public static Object a(ComponentContainer c) { return null; }
    public static Object d(ComponentContainer c) { return null; }
    public static Object e(ComponentContainer c) { return null; }
    public static Object g(ComponentContainer c) { return null; }
}
