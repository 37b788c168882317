// Stand-in for the Mobile Ads SDK's shared JSON helper (its serializer's encoder is a Gson).
package ads.config;

import com.google.gson.Gson;

public class DisplayHelper {
    public static final Serializer serializer = new Serializer();
    public static final class Serializer {
        public final Gson encoder = new Gson();
    }
}
