// Stand-in for the Mobile Ads SDK's BaseAdView (obfuscated name: t = its ad manager).
package O;

import android.content.Context;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public Manager t = new Manager();
    public j_2(Context context) { super(context); }
    public static class Manager {
        public void e(Object request) {}
    }
}
