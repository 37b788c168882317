// Stand-in for Firebase Analytics' proto helpers (measurement internals).
package app.ads;

import java.util.ArrayList;
import java.util.BitSet;

public class DataUtils {
    public static ArrayList bitSetToList(BitSet bits) { ArrayList list = new ArrayList(); long[] words = bits.toLongArray(); for (long w : words) list.add(Long.valueOf(w)); return list; }
}
