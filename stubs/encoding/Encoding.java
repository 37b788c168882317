// Stand-in for Google datatransport's Encoding (not served by Maven Central).
package encoding;

public class Encoding {
    public Encoding(String name) {}
}
