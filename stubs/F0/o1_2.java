// Stand-in for Firebase Analytics' service-side runner (obfuscated name).
package F0;

import java.util.ArrayList;

public class o1_2 {
    public ArrayList p;
    public void a() {}
    public f0 m() { return new f0(); }
    public u1_2 y(String appId) { return null; }
    public void i(d_2 property, u1_2 metadata) {}
    public void q(d_2 property, u1_2 metadata) {}
    public void t() {}
}
