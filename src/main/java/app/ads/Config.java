package app.ads;

/** A loaded native ad (u) and the time it arrived. */
public final class Config {
    public final long time;
    public final Object u;

    public Config(long time, Object ad) {
        this.time = time;
        this.u = ad;
    }
}
