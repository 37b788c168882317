// Stand-in for the Mobile Ads SDK's signal listener.
package signals;

public class AdSignalListener {
    public void onSignals(com.google.android.gms.dynamic.b_2 context, com.google.android.gms.internal.ads.zd request, Object extra) {}
}
