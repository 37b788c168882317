// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (R8 name in the app).
package billing;

import java.util.List;

public class OfferDetail {
    public final String offerToken;
    public final PricingPhases pricingPhases = new PricingPhases();

    public OfferDetail(String offerToken, List<PricingPhase> phases) {
        this.offerToken = offerToken;
        this.pricingPhases.pricingPhaseList = phases;
    }

    public static class PricingPhases {
        public List<PricingPhase> pricingPhaseList;
    }
}
