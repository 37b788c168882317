// Stand-in for the Mobile Ads SDK's signal bundle written to the disk cache.
package ads.cache;

public class SignalBundle {
    public Object params;
    public Object signalDictionary;
    public String content;
}
