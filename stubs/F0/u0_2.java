// Stand-in for Firebase Analytics' start-up options (obfuscated name).
package F0;

import com.google.android.gms.internal.measurement.Q_2;

public class u0_2 {
    public long f;
    public Q_2 g;
}
