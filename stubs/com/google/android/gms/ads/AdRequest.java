// Stand-in for the Google Mobile Ads SDK (not served by any registry): the AdRequest surface the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    /** Test hook: when false, every load fails with "No fill" (code 3). */
    public static volatile boolean fill = true;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
