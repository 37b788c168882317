/*
 * Pairs a nullable Boolean availability flag with a SKU string in public fields, and toString
 * prints both with the SKU in single quotes.
 */
package com.tech.qr.pay.entity;

import app.text.Strings;

public class SubAvailableBean {

    @Override
    public String toString() {
        return Strings.appendText(new StringBuilder("SubAvailableBean{isAvailable=").append(isAvailable).append(", sku='"),
                sku, "'}");
    }

    public SubAvailableBean(Boolean isAvailable, String sku) {
        this.isAvailable = isAvailable;
        this.sku = sku;
    }

    public Boolean isAvailable;
    public String sku;
}
