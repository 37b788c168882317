// Stand-in for Firebase platform-info user-agent publisher (not served by Maven Central); its factory builds nothing here.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    public static Object a(ComponentContainer c) { return null; }
}
