// Stand-in for Firebase Analytics' app identity component (obfuscated name).
package F0;

import java.util.List;

public class E_2 extends o0_2 {
    public boolean c;
    public String d;
    public String e;
    public int f;
    public String g;
    public long h;
    public List j;
    public int l;
    public String m;
    public String n;
    public String q;
    public E_2(g0_2 owner, long version) { this.b = owner; }
    public void h() {}
    public void e() {}
    public String j() { return null; }
    public String k() { return null; }
    public void q() {}
}
