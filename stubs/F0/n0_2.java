// Stand-in for Firebase Analytics' service-side binder (obfuscated name).
package F0;

public class n0_2 {
    public o1_2 t_2;
}
