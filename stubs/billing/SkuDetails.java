// Stand-in for Play Billing's ProductDetails (R8 name in the app).
package billing;

import org.json.JSONObject;

import java.util.List;

public class SkuDetails {
    public final String productId;
    public final String productType;
    public final JSONObject json;
    public List<OfferDetail> subscriptionOfferDetails;
    public OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    /**
     * Unlike Play Billing's ProductDetails, fields are not parsed from json here, and both offer
     * fields stay null until assigned.
     */
    public SkuDetails(String productId, String productType, JSONObject json) {
        this.productId = productId;
        this.productType = productType;
        this.json = json;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + json + "}";
    }

    public static class OneTimePurchaseOfferDetails {
        public String formattedPrice;
        public String priceCurrencyCode;
        public String offerIdToken;
    }
}
