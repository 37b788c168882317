// Stand-in for the Mobile Ads SDK's ad request parcel.
package adparams;

public class AdRequestParams {
}
