/*
 * Routes Play Billing query results by the type code given at construction. Type 0 handles
 * subscription product details: it caches each SkuDetails on payManager, posts a not-available
 * SubAvailableBean per product, then submits a "subs" purchase query whose results reach a type-3
 * handler. Any other type handles one-time product details, caching them in oneTimeSkus and
 * querying "inapp" purchases with a type-2 handler. A response code of -3 or 2 repeats the details
 * query instead. Purchase results go through handlePurchasesUpdated. There, type 2 only forwards
 * purchases, while other types also post an unavailable state for each subscription id with no
 * purchase.
 */
package pay.billing;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.u_2;
import com.tech.qr.code.TaskRunnable;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.core.BillingClientWrapper;
import app.core.BillingResult;
import app.result.util.WrapperCallback;
import billing.SkuDetails;
import query.QueryTask;

import app.ui.TraceLog;

public final class PurchaseHandler {
    /**
     * Chooses the branch in both handler methods. handleQueryResult tests only for 0, and
     * handlePurchasesUpdated tests only for 2, so type 3 takes the default branch in both.
     */
    public final int type;
    public final PayManager payManager;

    public PurchaseHandler(PayManager payManager, int type) {
        this.type = type;
        this.payManager = payManager;
    }

    public void handleQueryResult(BillingResult result, WrapperCallback callback) {
        switch (type) {
            case 0: // 订阅商品详情
                // -3: 服务超时, 2: 服务不可用，此时重新查询
                if (result.responseCode != -3 && result.responseCode != 2) {
                    // The product list arrives in callback.target. A null or empty list skips
                    // caching and the follow-up purchase query.
                    List<SkuDetails> skusList = (List<SkuDetails>) (AbstractCollection) callback.target;
                    if (skusList != null && !skusList.isEmpty()) {
                        for (SkuDetails skuDetails : skusList) {
                            payManager.skuDetailsMap.put(skuDetails.productId, skuDetails);
                            // Creates a product's LiveData the first time that product is seen, so
                            // every later post and observer for that id shares one instance.
                            if (payManager.skuLiveDataMap.get(skuDetails.productId) == null) {
                                payManager.skuLiveDataMap.put(skuDetails.productId, new MutableLiveData<>());
                            }
                            ((MutableLiveData) payManager.skuLiveDataMap.get(skuDetails.productId)).postValue(new SubAvailableBean(false, skuDetails.productId));
                        }
                        TraceLog.traceAppOpen("PayManager");
                        // 查询已经订阅的商品
                        PurchaseHandler handler = new PurchaseHandler(payManager, 3);
                        BillingClientWrapper client = payManager.billingClient;
                        // Results of this "subs" query go to the type-3 handler created above, so
                        // they land in the default branch of handlePurchasesUpdated.
                        if (BillingClientWrapper.submitWithTimeout(new QueryTask(client, handler, "subs"), 30000L, new TaskRunnable(client, handler, 14, false),
                                client.getMainHandler(), client.getExecutor()) == null) {
                            // 任务提交失败时直接回调错误结果
                            BillingResult errorResult = client.getErrorResult();
                            client.logBillingResult(25, 9, errorResult);
                            o_2 ignored = q_2.u;
                            // Sends the client's error result through the same handler as a real
                            // query would. If its code is not 0, the default branch leaves
                            // purchases and LiveData untouched.
                            handler.handlePurchasesUpdated(errorResult, u_2.x);
                        }
                    } else {
                        TraceLog.traceAppOpen("PayManager");
                    }
                } else {
                    TraceLog.traceAppOpen("PayManager");
                    // Repeats the same "subs" details query with a fresh type-0 handler. Each
                    // repeat that again returns -3 or 2 comes back into this branch.
                    payManager.queryProductDetails("subs", new PurchaseHandler(payManager, 0));
                    TraceLog.traceAppOpen("PayManager");
                }
                break;
            default: // 一次性商品详情
                // Uses the same rule as the subscription branch: codes -3 and 2 call
                // queryInAppProducts again instead of reading the list.
                if (result.responseCode != -3 && result.responseCode != 2) {
                    List<SkuDetails> list = (List<SkuDetails>) (AbstractCollection) callback.target;
                    if (list != null && !list.isEmpty()) {
                        for (SkuDetails skuDetails : list) {
                            // One-time products go only into oneTimeSkus; no LiveData is created
                            // for them.
                            payManager.oneTimeSkus.put(skuDetails.productId, skuDetails);
                        }
                        // 查询已购买的一次性商品
                        PurchaseHandler handler = new PurchaseHandler(payManager, 2);
                        BillingClientWrapper client = payManager.billingClient;
                        if (BillingClientWrapper.submitWithTimeout(new QueryTask(client, handler, "inapp"), 30000L, new TaskRunnable(client, handler, 14, false),
                                client.getMainHandler(), client.getExecutor()) == null) {
                            // 任务提交失败时直接回调错误结果
                            BillingResult errorResult = client.getErrorResult();
                            client.logBillingResult(25, 9, errorResult);
                            o_2 ignored = q_2.u;
                            handler.handlePurchasesUpdated(errorResult, u_2.x);
                        }
                    }
                } else {
                    payManager.queryInAppProducts();
                }
                break;

        }

    }

    /**
     * Only response code 0 processes purchases. In that case purchaseList must be a non-null List
     * of Purchase, or the loop fails.
     */
    public void handlePurchasesUpdated(BillingResult result, List purchaseList) {
        switch (type) {
            case 2://一次性购买后更新监听
                if (result.responseCode == 0) {
                    for (Purchase purchase : (List<Purchase>) purchaseList) {
                        // Both branches pass false as the second argument for every purchase.
                        payManager.handlePurchase(purchase,false);
                    }
                }
                break;
            default://显示订阅权益后更新监听
                if (result.responseCode == 0) {
                    // The raw purchase list is stored on payManager before any purchase is
                    // handled.
                    payManager.pendingSkus = (AbstractCollection) purchaseList;
                    // Copies the three subscription ids into an ArrayList because Arrays.asList
                    // alone is fixed-size and would reject remove. Each purchased id is removed,
                    // and the ids left over are posted as unavailable. Example: a single purchase
                    // of the week id leaves the year and month ids, and each gets
                    // SubAvailableBean(false, id).
                    ArrayList<String> strScbList = new ArrayList<>(Arrays.asList(RetrofitCallback.SUBSCRIPTION_IDS));
                    ((List) payManager.pendingSkus).size();
                    TraceLog.traceAppOpen("PayManager");
                    for (Purchase purchase : (List<Purchase>) purchaseList) {
                        payManager.handlePurchase(purchase,false);
                        // Only the first product of each purchase is matched. An empty product
                        // list removes nothing, and a second purchase of the same id finds nothing
                        // left to remove.
                        if (purchase.getProducts().size() > 0) {
                            strScbList.remove(purchase.getProducts().get(0));
                        }
                    }
                    for (String str : strScbList) {
                        // Creates the LiveData when the details query never reported this id, so
                        // every subscription id still ends up with a state.
                        if (payManager.skuLiveDataMap.get(str) == null) {
                            payManager.skuLiveDataMap.put(str, new MutableLiveData<>());
                        }
                        ((MutableLiveData) payManager.skuLiveDataMap.get(str)).postValue(new SubAvailableBean(false, str));
                        Objects.toString(((MutableLiveData) payManager.skuLiveDataMap.get(str)).getValue());
                        TraceLog.traceAppOpen("PayManager");
                    }
                } else {
                    // For any non-zero code, pendingSkus and all LiveData keep their previous
                    // values.
                    m0_2.q(PayManager.app, 0, result.debugMessage);
                    TraceLog.traceError("PayManager");
                }
                break;
        }

    }

    /** Same as handlePurchasesUpdated (MainActivity's name). */
    public void onPurchasesResult(BillingResult result, List purchaseList) {
        handlePurchasesUpdated(result, purchaseList);
    }
}
