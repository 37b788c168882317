// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (R8 name in the app); built from
// its builder (o1_2 kind 29: u = product details, v = offer token).
package billing;

import com.google.android.gms.internal.measurement.o1_2;

public class ProductDetailsParams {
    public final SkuDetails productDetails;

    public ProductDetailsParams(o1_2 builder) {
        this.productDetails = (SkuDetails) builder.u;
    }
}
