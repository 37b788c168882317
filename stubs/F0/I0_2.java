// Stand-in for Firebase Analytics' user-properties/consent component (obfuscated name).
package F0;

import java.util.concurrent.atomic.AtomicReference;

public class I0_2 extends o0_2 {
    public Y_2 o;
    public final AtomicReference h = new AtomicReference();
    public s0_2 e;
    public void x(j_2 consent, int source, long time) {}
    public void y(j_2 consent) {}
    public void H() {}
    public void C(Boolean enabled, boolean persist) {}
    public void g() {}
    public void e() {}
}
