// Stand-in for a gms phenotype flag loader.
package app.ads;

public interface FlagLoader {
    Object load();
}
