// Stand-in for a Firebase Analytics long preference (obfuscated name).
package F0;

public class T_2 {
    public long a() { return 0L; }
    public void b(long value) {}
}
