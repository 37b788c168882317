// Stand-in for the Mobile Ads SDK's ad manager (obfuscated name).
package V;

public class D0_2 {
    public Object k;
}
