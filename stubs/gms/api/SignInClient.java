// Stand-in for gms SignInCoordinator (overlay = the connection callbacks, lifecycle, scopes).
package gms.api;

import java.util.Set;

public class SignInClient {
    public com.google.android.gms.ads.internal.overlay.o_2 overlay;
    public Lifecycle lifecycle;
    public Set scopes;
    public static class Lifecycle {
        public void f() {}
    }
}
