package phishing;

import wrapper.AdResponseWrapper;

/** Receives the URL-check answer (payload an Sb) or the failure of the check. */
public interface PhishingCallback {
    void onResult(AdResponseWrapper response);

    void onError();
}
