// Stand-in for the obfuscated library base class of compat.CompatEntry; the code calls no member.
package u2;

public class a_2 {
}
