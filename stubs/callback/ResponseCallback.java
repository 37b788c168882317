// Stand-in for the Mobile Ads SDK's signal response callback (descriptor = its ad request descriptor).
package callback;

import wrapper.AdResponseWrapper;

public class ResponseCallback {
    public Object descriptor;
    public ResponseCallback(AdResponseWrapper response) {}
}
