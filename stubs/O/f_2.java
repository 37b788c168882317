// Stand-in for the Mobile Ads SDK's AdRequest internals (obfuscated name: a = the request parcel).
package O;

public class f_2 {
    public Object a;
}
