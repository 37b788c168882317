/*
 * Marker interface with no methods; AppOpenManager casts its listeners to SplashActivity.
 */
package com.tech.qr.ad;

public interface OpenAdListener {
}
