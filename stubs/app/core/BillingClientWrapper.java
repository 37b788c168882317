// Stand-in for Play Billing's BillingClient (R8 name in the app; no registry serves the library).
// It connects at once and answers every query with no products and no purchases, so the app stays
// unpaid. Only test code sets testPurchases: then every product asked for is offered, a purchase
// flow buys the listed purchase of that product (none listed = the user cancels), and purchase
// queries return the listed purchases; disconnect() drops the connection as the service may.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.tech.qr.code.TaskRunnable;
import com.tech.qr.pay.PayManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.qr.dispatch.AopTrackAdvice;
import app.qr.dispatch.SettingClickHook;
import app.result.util.WrapperCallback;
import app.tracking.TrackingDispatcher;
import billing.BillingBuilder;
import billing.BillingStateListener;
import billing.OfferDetail;
import billing.PricingPhase;
import billing.ProductDetailsParams;
import billing.ProductItem;
import billing.QueryRequest;
import billing.SkuDetails;
import common.TokenRequest;
import flow.LaunchParams;
import pay.billing.PurchaseHandler;

public class BillingClientWrapper {
    /** Test hook only: null = unpaid (the app's state); a list = the purchases the user makes. */
    public static List<Purchase> testPurchases;

    /** Runs the submitted queries on the caller's thread; their results are posted to the main thread. */
    private static final ExecutorService EXECUTOR = new AbstractExecutorService() {
        public void execute(Runnable command) {
            command.run();
        }

        public void shutdown() {
        }

        public List<Runnable> shutdownNow() {
            return new ArrayList<>();
        }

        public boolean isShutdown() {
            return false;
        }

        public boolean isTerminated() {
            return false;
        }

        public boolean awaitTermination(long timeout, TimeUnit unit) {
            return true;
        }
    };

    public final Holder holder = new Holder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> productTypes = new HashMap<>();
    private boolean ready;
    private BillingStateListener stateListener;

    /**
     * Only the listener is kept; the context, the builder and the first argument are ignored, so
     * no billing service is ever bound.
     */
    public BillingClientWrapper(AopTrackAdvice pendingParams, Context context, PayManager listener, BillingBuilder builder) {
        holder.payManager = listener;
    }

    public BillingClientWrapper(AopTrackAdvice pendingParams, Context context, BillingBuilder builder) {
    }

    public static Future submitWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(new TaskRunnable(future, onTimeout, 12, false), (long) (timeoutMs * 0.95));
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingStateListener listener) {
        stateListener = listener;
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(0, ""));
        });
    }

    /** Test hook only: the billing service drops the connection; its listener is told (and reconnects). */
    public void disconnect() {
        ready = false;
        stateListener.onBillingServiceDisconnected();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public BillingResult getErrorResult() {
        return new BillingResult(-1, "Service connection is disconnected.");
    }

    public void logBillingResult(int event, int operation, BillingResult result) {
    }

    public void logEvent(int event, int operation, BillingResult result) {
        logBillingResult(event, operation, result);
    }

    public void queryProductDetailsAsync(QueryRequest request, final PurchaseHandler listener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (Object item : request.productList) {
            ProductItem product = (ProductItem) item;
            productTypes.put(product.productId, product.productType);
            if (testPurchases == null) {
                continue;
            }
            SkuDetails sku = new SkuDetails(product.productId, product.productType, new JSONObject());
            if ("inapp".equals(product.productType)) {
                sku.oneTimePurchaseOfferDetails = new SkuDetails.OneTimePurchaseOfferDetails();
                // Fixed test price and currency, where BillingClient returns the price set for the
                // product in Play.
                sku.oneTimePurchaseOfferDetails.formattedPrice = "$1.00";
                sku.oneTimePurchaseOfferDetails.priceCurrencyCode = "USD";
            } else {
                sku.subscriptionOfferDetails = Collections.singletonList(new OfferDetail("offer-" + product.productId,
                        Collections.singletonList(new PricingPhase("$1.00", "USD"))));
            }
            details.add(sku);
        }
        mainHandler.post(() -> listener.handleQueryResult(new BillingResult(0, ""), new WrapperCallback(details, new ArrayList<>())));
    }

    /** The owned purchases of a product type ("subs" or "inapp"). */
    public List<Purchase> queryPurchases(String type) {
        List<Purchase> owned = new ArrayList<>();
        if (testPurchases != null) {
            for (Purchase purchase : testPurchases) {
                String product = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                String productType = productTypes.get(product);
                // A product never passed to queryProductDetailsAsync has no recorded type, so it
                // counts as subs.
                if (type.equals(productType == null ? "subs" : productType)) {
                    owned.add(purchase);
                }
            }
        }
        return owned;
    }

    public BillingResult launchBillingFlow(Activity activity, LaunchParams params) {
        if (testPurchases == null) {
            return new BillingResult(3, "Billing service unavailable on device.");
        }
        // Only the first product in the params decides which purchases are bought.
        String product = ((ProductDetailsParams) params.productDetailsParamsList.get(0)).productDetails.productId;
        final List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.getProducts().contains(product)) {
                bought.add(purchase);
            }
        }
        final BillingResult result = bought.isEmpty() ? new BillingResult(1, "User canceled") : new BillingResult(0, "");
        mainHandler.post(() -> holder.payManager.handlePurchases(result, bought.isEmpty() ? null : bought));
        return new BillingResult(0, "");
    }

    public void acknowledgePurchase(TokenRequest params, final TrackingDispatcher listener) {
        Purchase purchase = findPurchase(params.purchaseToken);
        try {
            if (purchase != null) {
                // The purchase itself is marked acknowledged; an unknown token answers
                // ITEM_NOT_OWNED (8).
                purchase.json.put("acknowledged", true);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final BillingResult result = purchase != null ? new BillingResult(0, "") : new BillingResult(8, "Item not owned.");
        mainHandler.post(() -> listener.onPayResult(result));
    }

    public void consumeAsync(SettingClickHook listener, TokenRequest params) {
        Purchase purchase = findPurchase(params.purchaseToken);
        // The listener is never called, unlike BillingClient, which reports every consume result;
        // a found purchase only leaves testPurchases.
        if (purchase != null) {
            testPurchases.remove(purchase);
        }
    }

    private Purchase findPurchase(String token) {
        if (testPurchases != null) {
            for (Purchase purchase : testPurchases) {
                if (purchase.getPurchaseToken().equals(token)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    /** The purchases-updated listener that the client reports to. */
    public static class Holder {
        public PayManager payManager;
    }
}
