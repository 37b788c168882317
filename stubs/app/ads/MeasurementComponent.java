// Stand-in for Firebase Analytics' measurement store component (measurement internals).
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementComponent {
    public final ComponentHost holder;
    public Object components;
    public MeasurementComponent(ComponentHost host) { this.holder = host; }
    public void initialize() {}
    public void onStartup() {}
    public void ensureStarted() {}
    public void ensureReady() {}
    public SQLiteDatabase getWritableDatabase() { return null; }
}
