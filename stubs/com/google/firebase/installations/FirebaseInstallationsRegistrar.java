// Stand-in for Firebase installations registrar (not served by Maven Central); its factory builds nothing here.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer c) { return null; }
}
