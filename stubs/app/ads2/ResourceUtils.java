// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (resource lookup by name for ad attribution).
package app.ads2;

import android.content.Context;

public final class ResourceUtils {
    public static int lookupId(Context context, String name, boolean b) {
        return 0;
    }

    public static int lookupResId(Context context, String name) {
        return 0;
    }
}
