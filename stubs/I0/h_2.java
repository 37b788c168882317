// Stand-in for gms Tasks RuntimeExecutionException (obfuscated name).
package I0;

public class h_2 extends RuntimeException {
}
