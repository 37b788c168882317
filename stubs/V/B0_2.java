// Stand-in for the Mobile Ads SDK's ad request parcel (obfuscated name).
package V;

public class B0_2 {
}
