/*
 * Binder interface declaring a getter for a wrapper object and an integer version.
 */
package gms.service;

import android.os.IInterface;

import com.google.android.gms.dynamic.a_2;

public interface DynamicHandle extends IInterface {
    a_2 getWrapper();

    int getVersion();
}
