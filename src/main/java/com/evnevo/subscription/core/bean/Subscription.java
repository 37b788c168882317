/*
 * Mutable data holder for one purchase: order id, token, product id and the app's package name,
 * filled through setters and printed field by field in toString. SubscriptionRequest pairs it with
 * a PHead.
 */
package com.evnevo.subscription.core.bean;

import com.evnevo.subscription.core.main.QBSubscription;
import com.evnevo.subscription.core.util.SubscriptionUtil;

public final class Subscription {
    private String orderId;
    private String token;
    private String packageName;
    private String productId;

    /**
     * Fills packageName from the app context held by QBSubscription, so that context must be set
     * before any instance is built; setPackageName can overwrite it later.
     */
    public Subscription() {
        packageName = SubscriptionUtil.Companion.getPkgName(QBSubscription.Companion.getAppContext());
    }

    public final String getOrderId() {
        return orderId;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getToken() {
        return token;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Subscription(orderId=" + orderId + ", token=" + token + ", packageName=" + packageName + ", productId=" + productId + ')';
    }

}
