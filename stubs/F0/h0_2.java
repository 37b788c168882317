// Stand-in for a Firebase Analytics service task (obfuscated name); it does nothing here.
package F0;

import android.os.Bundle;

public class h0_2 implements Runnable {
    public h0_2(Y0_2 client, u1_2 metadata, Bundle params) {}
    public void run() {}
}
