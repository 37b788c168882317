// Stand-in for an obfuscated gms class whose static int gms.service.FlagServiceProxy reads.
package B0;

public class b_2 {
    public static int a;
}
