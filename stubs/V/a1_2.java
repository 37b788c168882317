// Stand-in for the Mobile Ads SDK's request builder (obfuscated name).
package V;

public class a1_2 {
    public static Object a(Object context, B0_2 request) { return request; }
}
