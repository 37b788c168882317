// Stand-in for a Mobile Ads SDK overlay holder (obfuscated name).
package X;

public class B_2 {
    public Object d;
}
