// Stand-in for a gms Tasks continuation record (obfuscated name): v = the continuation, w = the task it completes.
package I0;

public class n_2 {
    public d_2 v;
    public s w;
    public void p(Exception e) { w.j(e); }
}
