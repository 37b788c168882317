// Stand-in for Play Billing's ProductDetails.PricingPhase (R8 name in the app).
package billing;

public class PricingPhase {
    public final String formattedPrice;
    public final String priceCurrencyCode;

    public PricingPhase(String formattedPrice, String priceCurrencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceCurrencyCode = priceCurrencyCode;
    }
}
