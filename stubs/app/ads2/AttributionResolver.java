// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (resource lookup by name for ad attribution).
package app.ads2;

import android.content.Context;

public interface AttributionResolver {
    int lookupId(Context context, String name, boolean b);

    int lookupResId(Context context, String name);
}
