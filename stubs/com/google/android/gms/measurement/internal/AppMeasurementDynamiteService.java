// Stand-in for Firebase Analytics' AppMeasurementDynamiteService (not served by Maven Central); t is its component registry.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public app.ads.AppComponents t;
}
