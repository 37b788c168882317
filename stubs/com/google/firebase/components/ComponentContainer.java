// Stand-in for Firebase components (not served by Maven Central): the container a component factory reads from.
package com.google.firebase.components;

public interface ComponentContainer {
}
