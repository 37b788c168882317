// Stand-in for Firebase components (not served by Maven Central): builds one component.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
