// Stand-in for Play Billing's purchase-query task (R8 name in the app): asks the client for the owned
// purchases of one type and hands them to the listener on the main thread.
package query;

import java.util.List;
import java.util.concurrent.Callable;

import app.core.BillingClientWrapper;
import app.core.BillingResult;
import pay.billing.PurchaseHandler;

public class QueryTask implements Callable<Object> {
    public final BillingClientWrapper client;
    public final PurchaseHandler listener;
    public final String type;

    public QueryTask(BillingClientWrapper client, PurchaseHandler listener, String type) {
        this.client = client;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public Object call() {
        final List purchases = client.queryPurchases(type);
        client.getMainHandler().post(() -> listener.handlePurchasesUpdated(new BillingResult(0, ""), purchases));
        return null;
    }
}
