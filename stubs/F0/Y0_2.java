// Stand-in for Firebase Analytics' service client component (obfuscated name).
package F0;

import android.content.ComponentName;
import android.os.Bundle;
import java.util.concurrent.atomic.AtomicReference;

public class Y0_2 extends o0_2 {
    public D_2 e;
    public Y0_2(g0_2 owner) { this.b = owner; }
    public void h() {}
    public void g() {}
    public void e() {}
    public void v() {}
    public void A() {}
    public void z() {}
    public u1_2 t(boolean create) { return null; }
    public void w(Runnable task) {}
    public void B(AtomicReference reference) {}
    public static void y(Object client, ComponentName name) {}
}
