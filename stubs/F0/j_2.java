// Stand-in for Firebase Analytics' consent settings (obfuscated name).
package F0;

import android.os.Bundle;

public class j_2 {
    public static final j_2 b = new j_2(null, null);
    public j_2(Boolean adStorage, Boolean analyticsStorage) {}
    public static j_2 a(Bundle bundle) { return b; }
    public boolean f(i_2 type) { return false; }
}
