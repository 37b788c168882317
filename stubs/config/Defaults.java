// Stand-in for a default value (kind 6 of AdsHolder) that no job of the app reaches.
package config;

public final class Defaults {
    public static final Object DEFAULT = new Object();
}
