// Stand-in for Play Billing's QueryProductDetailsParams (R8 name in the app).
package billing;

import java.util.List;

public class QueryRequest {
    public List productList;
}
