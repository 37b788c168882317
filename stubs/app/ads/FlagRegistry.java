// Stand-in for the gms phenotype flag registry.
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class FlagRegistry {
    public static final List flags = new ArrayList();
}
