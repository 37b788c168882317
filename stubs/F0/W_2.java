// Stand-in for Firebase Analytics' preferences component (obfuscated name).
package F0;

import android.content.SharedPreferences;
import android.os.Bundle;

public class W_2 extends o0_2 {
    public boolean c;
    public SharedPreferences d;
    public U_2 e;
    public T_2 f;
    public V_2 g;
    public boolean p;
    public V_2 t;
    public V_2 u;
    public Flag n;
    public BundlePref w;
    public void g() {}
    public SharedPreferences k() { return d; }
    public j_2 q() { return j_2.b; }
    public boolean t(int source) { return false; }
    public void r(boolean deferred) {}
    public static final class Flag {
        public void a(boolean value) {}
    }
    public static final class BundlePref {
        public Bundle a() { return new Bundle(); }
    }
}
