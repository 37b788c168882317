// Stand-in for Firebase Analytics' measurement service god object (obfuscated name; R8 internals).
package F0;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

public class g0_2 {
    public Context a;
    public String b;
    public String c;
    public String s;
    public f0 j;
    public M_2 i;
    public h_2 g;
    public o_2 v;
    public E_2 w;
    public F_2 t;
    public Y0_2 u;
    public s1_2 l;
    public W_2 h;
    public I0_2 p;
    public g1_2 k;
    public int E;
    public final AtomicInteger F = new AtomicInteger();
    public long G;
    public boolean x;
    public static void d(Object component) { if (component == null) throw new IllegalStateException("Component not created"); }
    public static void e(Object component) { d(component); }
    public static void f(Object component) { d(component); }
    public void a() {}
    public int g() { return 0; }
    public boolean b() { return false; }
    public boolean c() { return false; }
    public E_2 j() { return w; }
    public Y0_2 s() { return u; }
    public Resettable k() { return new Resettable(); }
    public static final class Resettable {
        public void k() {}
    }
}
