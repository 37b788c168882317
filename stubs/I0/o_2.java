// Stand-in for a gms Tasks listener record (obfuscated name): u = lock or continuation, w = listener.
package I0;

public class o_2 {
    public final Object u;
    public Object w;
    public o_2(Object executor, Object listener) { this.u = listener; }
    public void p(Exception e) {}
    public void m() {}
}
