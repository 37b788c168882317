/*
 * Enum whose toString yields the JCA algorithm name, here HmacSHA256, instead of the constant
 * name.
 */
package com.evnevo.subscription.core.util;

public enum HmacAlgorithms {
    HMAC_SHA_256("HmacSHA256");

    private final String algorithm;

    HmacAlgorithms(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public String toString() {
        return algorithm;
    }
}
