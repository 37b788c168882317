// Stand-in for Play Billing's QueryProductDetailsParams.Product (R8 name in the app); built from its
// builder (ServiceHelper kind 0).
package billing;

import app.core.ServiceHelper;

public class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(ServiceHelper builder) {
        this.productId = (String) builder.productId;
        this.productType = builder.productType;
    }
}
