// Stand-in for Google datatransport's Encoding (not served by Maven Central).
package encoding;

public class Encoding {
    public final String name;
    public Encoding(String name) { this.name = name; }
}
