// Stand-in for the Mobile Ads SDK's internal load callback.
package adcallbacks;

public class AdLoadCallback {
}
