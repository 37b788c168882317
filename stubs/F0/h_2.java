// Stand-in for Firebase Analytics' config (obfuscated name); every flag is off.
package F0;

import android.os.Bundle;

public class h_2 {
    public Object b;
    public Bundle s() { return null; }
    public void q() {}
    public Boolean t(String key) { return null; }
    public String h(String key) { return ""; }
    public boolean u(Object appId, Object flag) { return false; }
    public boolean x() { return false; }
    public boolean z() { return false; }
}
