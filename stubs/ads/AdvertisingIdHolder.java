// Stand-in for the holder of the device advertising ID.
package ads;

public class AdvertisingIdHolder {
    public String advertisingId;
}
