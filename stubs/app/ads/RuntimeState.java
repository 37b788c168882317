// Stand-in for the gms phenotype runtime (absent here).
package app.ads;

public class RuntimeState {
    public static Object sInstance;
}
