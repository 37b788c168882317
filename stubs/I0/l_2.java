// Stand-in for gms Tasks executors (obfuscated name).
package I0;

public class l_2 {
    public static final r_2 b = new r_2();
}
