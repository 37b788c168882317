// Stand-in for Google datatransport's TransportRuntime (not served by Maven Central); it transports nothing here.
package transport;

import android.content.Context;

public class TransportHub {
    public static void initialize(Context context) {}
    public static TransportHub getInstance() { return new TransportHub(); }
    public TransportHub newFactory(Object destination) { return this; }
    public Object getTransport(String name, Object encoding, Object transformer) { return null; }
}
