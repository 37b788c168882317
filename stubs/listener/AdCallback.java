// Stand-in for the Mobile Ads SDK's ad-config callback.
package listener;

public interface AdCallback {
}
