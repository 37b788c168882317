package com.tech.qr.pay.entity;

/**
 * OAuth token answer (Gson bean); expires_in is in seconds.
 */
public class TokenResult {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
