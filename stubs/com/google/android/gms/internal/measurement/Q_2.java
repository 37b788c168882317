// Stand-in for Firebase Analytics' init parameters (obfuscated name).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class Q_2 {
    public Bundle z;
}
