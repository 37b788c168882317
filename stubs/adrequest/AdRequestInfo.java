// Stand-in for the Mobile Ads SDK's AdRequest internals (params = the request parcel).
package adrequest;

public class AdRequestInfo {
    public adparams.AdRequestParams params;
}
