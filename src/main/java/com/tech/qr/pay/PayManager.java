/*
 * Wraps a Play Billing client so the app can load subscription and one-time product details,
 * launch a purchase, process completed purchases and track whether each subscription SKU is
 * active. The private constructor builds the billing client with this object as its purchase
 * listener and sets up a Retrofit verification client. It then loads each subscription SKU's saved
 * flag into a LiveData that this object observes, and starts connecting. Once setup succeeds,
 * onBillingSetupFinished queries "subs" and then "inapp" details. handlePurchases passes each
 * purchase to handlePurchase, which acknowledges or consumes it, checks its signature and posts a
 * SubAvailableBean per SKU. onChanged folds those beans into subAvailability, which isAvailable
 * reads, and saves every flag; the static app must be set before getInstance is called.
 */
package com.tech.qr.pay;

import flow.LaunchParams;

import billing.BillingBuilder;
import app.core.BillingClientWrapper;
import app.core.BillingResult;
import billing.BillingStateListener;
import billing.ExtendedBillingClient;
import billing.OfferDetail;
import billing.PricingPhase;
import billing.ProductDetailsParams;
import billing.ProductItem;
import billing.QueryRequest;
import app.core.ServiceHelper;
import billing.SkuDetails;

import app.qr.dispatch.AopTrackAdvice;
import app.qr.dispatch.ActionHandler;
import app.qr.dispatch.SettingClickHook;

import app.tracking.TrackingDispatcher;

import app.ui.AnalyticsTracker;
import app.ui.TraceLog;

import pay.billing.BillingApi;
import pay.billing.BillingCallback;
import pay.billing.PayManagerHolder;
import pay.billing.PurchaseHandler;
import pay.billing.PurchaseVerifyCallback;
import pay.billing.RetrofitCallback;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import interceptor.RequestInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import app.text.Strings;

import common.TokenRequest;

import verify.PayVerifyState;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.internal.ads.d5;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.evnevo.subscription.core.main.QBSubscription;
import com.tech.qr.base.BassApplication;
import com.tech.qr.main.MainApplication;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.entity.TokenResult;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the billing state listener and as the Observer registered on every per-SKU LiveData
 * created in the constructor, so onChanged receives SubAvailableBean values.
 */
public class PayManager implements BillingStateListener, Observer {
    /**
     * Set by launchPurchaseFlow and sent with the launch and success tracking events; it stays 0
     * until the first launch.
     */
    public int sourceId;

    /**
     * Picks the tracking event names: 1 and 2 select their own names, and any other value,
     * including the initial 0, uses the default name.
     */
    public int channelType;


    /**
     * Optional callback for errors, completion and cancel; every use in this class checks it for
     * null first, so leaving it unset only drops the notifications.
     */
    public BillingCallback listener;

    /**
     * Built once in the constructor and shared by connection, query, launch, consume and
     * acknowledge calls.
     */
    public final BillingClientWrapper billingClient;

    /**
     * Holds the Retrofit API, the token result and the same skuLiveDataMap reference, so
     * verification results land in the maps observed here.
     */
    public final PayVerifyState subscriptionRepository;
    public AbstractCollection pendingSkus = new ArrayList<>();
    /**
     * Product details keyed by product id; launchPurchaseFlow reports an error instead of
     * launching when the SKU has no entry here.
     */
    public final HashMap skuDetailsMap;
    /**
     * Membership of a product id decides consume versus acknowledge in handlePurchase and "pur"
     * versus "sub" in handlePurchases.
     */
    public final HashMap oneTimeSkus;
    public final FirebaseAnalytics analytics;

    /**
     * The argument is ignored; all construction work happens in the private constructor.
     */
    public PayManager(int marker) {
        this();
    }

    private PayManager() {
        new ArrayList<>();
        subAvailability = new MutableLiveData<>();
        channelType = 0;
        // The static app must already be assigned; a null context makes the first check below
        // throw.
        MainApplication application = app;
        BillingBuilder builder = new BillingBuilder(application);
        builder.pendingPurchasesParams = new AopTrackAdvice(22);
        builder.listener = this;
        if (application == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else if (builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        } else if (builder.pendingPurchasesParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        } else {
            builder.pendingPurchasesParams.getClass();
            BillingClientWrapper client;
            // builder.listener was just set to this, so the branch that passes the purchases
            // listener is the one taken; useExtendedClient chooses between the two client classes.
            if (builder.listener != null) {
                AopTrackAdvice pendingParams = builder.pendingPurchasesParams;
                PayManager purchasesListener = builder.listener;
                if (builder.useExtendedClient()) {
                    client = new ExtendedBillingClient(pendingParams, application, purchasesListener, builder);
                } else {
                    client = new BillingClientWrapper(pendingParams, application, purchasesListener, builder);
                }
            } else {
                AopTrackAdvice pendingParams = builder.pendingPurchasesParams;
                if (builder.useExtendedClient()) {
                    client = new ExtendedBillingClient(pendingParams, application, builder);
                } else {
                    client = new BillingClientWrapper(pendingParams, application, builder);
                }
            }

            this.billingClient = client;
            this.skuDetailsMap = new HashMap<>();
            this.oneTimeSkus = new HashMap<>();
            // 初始化SKU对应的LiveData的Map
            this.skuLiveDataMap = new HashMap<>();

            // Server-side verification client for purchase tokens
            PayVerifyState verifyState = new PayVerifyState(1);
            // Every verification request passes through RequestInterceptor before reaching the
            // googleapis base URL set below.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            RequestInterceptor requestInterceptor = new RequestInterceptor();
            clientBuilder.interceptors().add(requestInterceptor);
            OkHttpClient httpClient = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(httpClient);
            retrofitBuilder.baseUrl("https://www.googleapis.com/");
            verifyState.api = (BillingApi) retrofitBuilder.build().create(BillingApi.class);
            verifyState.handler = new Handler(Looper.getMainLooper());
            verifyState.retryCount = 0;
            verifyState.tokenResult = new TokenResult();
            // Sharing the map reference means values the verifier posts reach the LiveData
            // instances this object observes.
            verifyState.liveDataMap = skuLiveDataMap;
            verifyState.start();
            this.subscriptionRepository = verifyState;
            this.analytics = FirebaseAnalytics.getInstance(app);

            // Restore the saved subscription state of each subscription SKU
            String[] subscriptionIds = RetrofitCallback.SUBSCRIPTION_IDS;
            // Reported as the SKU of the aggregate bean when no stored flag is true.
            String availableSku = "com.qrcode.subscribe.1year";
            boolean anyAvailable = false;
            for (int index = 0; index < 3; index++) {
                String skuId = subscriptionIds[index];
                MutableLiveData data = new MutableLiveData<>();
                // Reads the flag stored under the SKU id, which is the same key
                // saveSubscriptionState writes.
                boolean available = AnalyticsTracker.getInstance().getBoolean(skuId);
                data.postValue(new SubAvailableBean(available, skuId));
                // postValue delivers on the main thread later, and observeForever makes onChanged
                // run for each SKU's restored value without a lifecycle owner.
                data.observeForever(this);
                skuLiveDataMap.put(skuId, data);
                // anyAvailable turns true at the first available SKU and stays true; for stored
                // flags false, true, false it ends true and availableSku becomes the second id.
                if (!anyAvailable && !available) {
                    anyAvailable = false;
                } else {
                    anyAvailable = true;
                }
                // The last available SKU wins, so if all three flags are true the third id is
                // reported.
                if (available) {
                    availableSku = skuId;
                }
            }
            TraceLog.debug("PayManager");
            SubAvailableBean bean = new SubAvailableBean(anyAvailable, availableSku);
            // setValue publishes at once so isAvailable is correct right after construction;
            // LiveData only allows it on the main thread, so construction must run there.
            subAvailability.setValue(bean);
            subAvailability.postValue(bean);
            bean.toString();
            TraceLog.debug("AppOpenManager");
            // Copies the restored result into a static flag.
            RetrofitCallback.hasSubscription = anyAvailable;
            // Starts the first connection; setup results arrive in onBillingSetupFinished.
            ensureConnected();
        }
    }
    /**
     * SKU id to MutableLiveData of SubAvailableBean; it is filled in the constructor and by
     * handlePurchase, and the verifier also writes to it.
     */
    public final HashMap skuLiveDataMap; // Map来存储SKU和其对应的LiveData

    /**
     * Aggregate subscription state read by isAvailable and updated only through onChanged.
     */
    public final MutableLiveData subAvailability;
    /**
     * Must be assigned before getInstance is first called, since getInstance2 and the constructor
     * both depend on it.
     */
    public static MainApplication app;

    /**
     * Fails fast while app is unset; otherwise returns the single instance kept in
     * PayManagerHolder.
     */
    public static PayManager getInstance2() {
        if (app == null) {
            throw new IllegalStateException("you must call init() before getInstance()");
        }
        return PayManagerHolder.INSTANCE;
    }

    public static PayManager getInstance() {
        return getInstance2();
    }

    /**
     * Response code 0 means setup succeeded, so subscription details are queried first and then
     * in-app ones; any other code goes to the listener as an error.
     */
    @Override
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        int responseCode = billingResult.responseCode;
        TraceLog.debug("PayManager");
        if (billingResult.responseCode == 0) {
            TraceLog.debug("PayManager");
            this.queryProductDetails("subs", new PurchaseHandler(this, 0));
            this.queryInAppProducts();
        } else if (this.listener != null) {
            this.listener.onError(billingResult.debugMessage);
        }

    }


    /**
     * Reconnects at once whenever the service drops, so queries and launches later find a ready
     * client.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        this.ensureConnected();
    }

    /**
     * Synchronized so concurrent callers check readiness and start the connection under one lock.
     */
    public final synchronized void ensureConnected() {
        if (!this.billingClient.isReady()) {
            this.billingClient.startConnection(this);
        }

    }


    /**
     * Returns null for an unknown SKU.
     */
    public final SkuDetails getSkuDetails(final String productSku) {
        return this.skuDetailsMap != null ? (SkuDetails) this.skuDetailsMap.get(productSku) : null;
    }

    /**
     * Only the first product id of a purchase is used, and a purchase with no products is ignored;
     * needNotify controls both the onComplete callback and whether a missing map entry is created.
     */
    public final void handlePurchase(Purchase purchase, boolean needNotify) {
        if (purchase.getProducts().size() != 0) {
            List products = purchase.getProducts();
            boolean verified = false;
            String sku = (String) products.get(0);
            boolean isOneTime = this.oneTimeSkus.containsKey(sku);

            purchase.getProducts().toString();
            purchase.getPurchaseState();
            TraceLog.debug("PayManager");
            // A state of 1 is Play Billing's PURCHASED, so pending or unspecified purchases are
            // skipped entirely.
            if (purchase.getPurchaseState() == 1) {
                if (this.listener != null && needNotify) {
                    this.listener.onComplete();
                }

                // Gives the SKU a map entry when notifying; verifyState.liveDataMap is the same
                // map, so the signature step below reuses it.
                if (needNotify && this.skuLiveDataMap.get(sku) == null) {
                    this.skuLiveDataMap.put(sku, new MutableLiveData<>());
                }

                // One-time products are consumed, subscriptions are acknowledged
                if (!purchase.isAcknowledged()) {
                    TraceLog.debug("PayManager");
                    if (isOneTime) {
                        String token = purchase.getPurchaseToken();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            TokenRequest request = new TokenRequest(7);
                            request.purchaseToken = token;
                            // Consuming a one-time product lets it be bought again; the result
                            // goes to the SettingClickHook callback.
                            this.billingClient.consumeAsync(new SettingClickHook(11), request);
                        }
                    } else {
                        String token = purchase.getPurchaseToken();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        } else {
                            TokenRequest request = new TokenRequest(6);
                            request.purchaseToken = token;
                            // The acknowledgement result is delivered to a TrackingDispatcher
                            // bound to this SKU.
                            this.billingClient.acknowledgePurchase(request, new TrackingDispatcher(sku));
                        }
                    }
                }

                TraceLog.debug("PayManager");
                // Kept for the server check at the end, which runs even when the local signature
                // check is skipped.
                String purchaseToken = purchase.getPurchaseToken();
                PayVerifyState verifyState = subscriptionRepository;
                verifyState.getClass();
                String originalJson = purchase.getOriginalJson();
                // Without the original JSON there is nothing to verify, so no bean is posted for
                // this purchase.
                if (originalJson == null) {
                    TraceLog.error("PayVerifyManager");
                } else {
                    "原始json：".concat(originalJson);
                    TraceLog.debug("PayVerifyManager");
                    String sign = purchase.getSignature();

                    // Verify the purchase signature with the app's public key
                    if (!TextUtils.isEmpty(sign)) {
                        // X.509 SubjectPublicKeyInfo public key in Base64, decoded below with flag
                        // 0 (Base64.DEFAULT).
                        String encodedKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAswzQ6/DshicXfSEgtUJiHeCikFtU8OF4k+cj/hdwTg9+z2I7CMCc4sQoVLJNGUsvyH9oiB2Tdm2BkZZTCjacFNUuhs3H/VI1sWCYyZjchsjFtsjinA78hMPdXY6XQTnZNgFU7WvLrQeb/kRmtj0VjMGcNRNjcGztKkEJXS+5bxhOSbc6VwTFqQsrvVF3wPDphxt+Mgw9XRY/I3j0w1nMMqoe+HmODoleuvM4sbDz60ftLhtPKy7s76Xs3f8CDaorb3n+4VK5EK3ElgqYXG1GClCdW9oyvC3FNzF6ND4d80t9Mic3YuWJnUBhO9jdKYAc0NZcyV6fnL8AgZapHAxzoQIDAQAB";
                        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(encodedKey.getBytes(), 0));
                        PublicKey publicKey;
                        try {
                            // If the key cannot be built, publicKey stays null and the whole
                            // signature block, including the post, is skipped.
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            publicKey = keyFactory.generatePublic(keySpec);
                        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
                            e.printStackTrace();
                            e.getMessage();
                            TraceLog.error("PayVerifyManager");
                            publicKey = null;
                        }

                        if (publicKey != null) {
                            TraceLog.debug("PayVerifyManager");

                            try {
                                // Checks the SHA1withRSA signature over the exact bytes of the
                                // original JSON; any exception leaves verified false.
                                Signature signature = Signature.getInstance("SHA1withRSA");
                                signature.initVerify(publicKey);
                                signature.update(originalJson.getBytes());
                                if (!signature.verify(Base64.decode(sign, 0))) {
                                    TraceLog.error("PayVerifyManager");
                                } else {
                                    verified = true;
                                }
                            } catch (NoSuchAlgorithmException e) {
                                e.getMessage();
                                TraceLog.error("PayVerifyManager");
                            } catch (InvalidKeyException e) {
                                e.getMessage();
                                TraceLog.error("PayVerifyManager");
                            } catch (SignatureException e) {
                                e.getMessage();
                                TraceLog.error("PayVerifyManager");
                            }

                            if (!verified) {
                                TraceLog.debug("PayVerifyManager");
                            } else {
                                TraceLog.debug("PayVerifyManager");
                            }

                            // Posts a bean whether or not verification passed, so a failed check
                            // marks the SKU unavailable; postValue is allowed from any thread.
                            HashMap liveDataMap = (HashMap) verifyState.liveDataMap;
                            MutableLiveData data = (MutableLiveData) liveDataMap.get(sku);
                            if (data == null) {
                                data = new MutableLiveData<SubAvailableBean>();
                                liveDataMap.put(sku, data);
                            }
                            data.postValue(new SubAvailableBean(verified, sku));

                            TraceLog.debug("PayVerifyManager");
                        }
                    }
                }

                // Server-side check of the token, run only when a token result is present;
                // PurchaseVerifyCallback handles the response.
                TokenResult tokenResult = (TokenResult) verifyState.tokenResult;
                if (tokenResult != null) {
                    String accessToken = tokenResult.getAccess_token();
                    ((BillingApi) verifyState.api).getPurchase(purchaseToken, accessToken)
                            .enqueue(new PurchaseVerifyCallback(verifyState, sku, purchaseToken));
                }
            }
        }
    }

    /**
     * Response code 0 with a non-null list processes each purchase, code 1 (user cancelled) calls
     * onCancel, and anything else, including code 0 with a null list, reports "Unknown Purchase
     * Error".
     */
    public final void handlePurchases(final BillingResult billingResult, final List<Purchase> purchases) {
        int responseCode = billingResult.responseCode;
        TraceLog.debug("PayManager");
        int billingResultCode = billingResult.responseCode;
        if (billingResultCode == 0 && purchases != null) {
            Iterator iterator = purchases.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // Each purchase is handled first, then logged to tracking, the order record and
                // Firebase.
                this.handlePurchase(purchase, true);
                String def = "null";
                d5 AF = new d5();
                d5 TK = new d5();
                // Same channelType mapping as the launch events, with success names instead.
                switch (this.channelType) {
                    case 1:
                        AF.b = "t000_app_dy2_suc";

                        break;
                    case 2:
                        AF.b = "t000_app_tk_suc";
                        TK.d = "8";
                        break;
                    default:

                        AF.b = "t000_app_dy1_suc";
                        break;
                }
                // def stays the literal "null" when the purchase has no products.
                if (purchase.getProducts().size() > 0) {
                    def = (String) purchase.getProducts().get(0);
                }
                StringBuilder builder = new StringBuilder();
                AF.d = Strings.join(builder, sourceId, "");
                AF.c = purchase.getOrderId();
                AF.f = def;
                o1_2.A(AF);
                // Sends the channel-specific success event and then the overall success event to
                // AppsFlyer.
                AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, (String) AF.b, null);
                AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, "t000_app_all_suc", null);

                TK.b = "j005";
                TK.c = def;
                TK.h = "1";
                TK.f = purchase.getOrderId();
                o1_2.C(TK);

                // Records the order with the device's Settings.Secure.ANDROID_ID, order id,
                // purchase token and product id.
                QBSubscription.insertOrder(Settings.Secure.getString(BassApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID), 1, 1, purchase.getOrderId(), purchase.getPurchaseToken(), def);


                Bundle bundle = new Bundle();
                String productId = "";
                if (purchase.getProducts().size() > 0) {
                    productId = (String) purchase.getProducts().get(0);
                }

                // Looks in the one-time map first, then in the subscription details map through
                // getSkuDetails.
                SkuDetails sDetail = this.oneTimeSkus.containsKey(productId) ? (SkuDetails) this.oneTimeSkus.get(productId) : this.getSkuDetails(productId);
                boolean inoneTime = this.oneTimeSkus.containsKey(productId);
                String type = inoneTime ? "pur" : "sub";
                String value = "";
                String currency = "";
                if (inoneTime) {

                    if (sDetail.getOneTimePurchaseOfferDetails() != null) {
                        value = sDetail.getOneTimePurchaseOfferDetails().formattedPrice;
                        currency = sDetail.getOneTimePurchaseOfferDetails().priceCurrencyCode;


                    } else {
                        currency = "";

                    }
                } else {
                    // Subscriptions take the price of the first pricing phase of the first offer.
                    List offerDetails = sDetail.subscriptionOfferDetails;

                    if (offerDetails != null && offerDetails.size() > 0) {
                        PricingPhase pricePhase = (PricingPhase) ((OfferDetail) offerDetails.get(0)).pricingPhases.pricingPhaseList.get(0);
                        value = pricePhase.formattedPrice;
                        currency = pricePhase.priceCurrencyCode;
                    }


                }

                // Keep only the numeric part of the formatted price
                if (value == null) {
                    // Uses "0" when the price is null; otherwise keeps the text from the first
                    // digit to the end, so "$4.99" gives "4.99", "4,99 €" gives "4,99 €", and a
                    // price with no digit is kept as it is.
                    value = "0";
                } else {
                    Pattern pattern = Pattern.compile("\\d.*");
                    Matcher matcher = pattern.matcher(value);
                    if (matcher.find()) {
                        value = matcher.group();
                    }
                }
                // Bundle keys follow the Firebase "purchase" event fields.
                bundle.putString("transaction_id", purchase.getOrderId());
                bundle.putString("product_id", productId);
                bundle.putString("value", value);
                bundle.putString("currency", currency);
                bundle.putString("type", type);

                analytics.logEvent("purchase", bundle);
                // One-time purchases stop after the "purchase" event; subscriptions also log the
                // all-subscription event plus one per matching period word, and an id containing
                // both "month" and "year" fires both.
                if ("pur".equals(type)) {
                    continue;
                }
                analytics.logEvent("custom_event_all_sub", bundle);
                if (productId.contains("month")) {
                    analytics.logEvent("custom_event_month_sub", bundle);
                }
                if (productId.contains("year")) {
                    analytics.logEvent("custom_event_year_sub", bundle);
                }
                if (productId.contains("week")) {
                    analytics.logEvent("custom_event_week_sub", bundle);
                }


            }

        } else if (billingResultCode == 1) {
            if (this.listener != null) {
                this.listener.onCancel();
            }
        } else if (this.listener != null) {
            this.listener.onError("Unknown Purchase Error:" + billingResult.debugMessage);
        }
    }

    /**
     * Returns the aggregate flag and false while no aggregate has been set; the preceding
     * "text_vip" lookup result is not used.
     */
    public static boolean isAvailable() {
        AnalyticsTracker.getInstance().getBoolean("text_vip");
        PayManager instant = getInstance2();
        LiveData liveData = instant.subAvailability;
        if (liveData.getValue() != null) {
            return ((SubAvailableBean) liveData.getValue()).isAvailable;
        }
        return false;
    }

    /**
     * Same result as isAvailable.
     */
    public static boolean isPurchased() {
        return isAvailable();
    }

    /**
     * Requires the SKU's details to be loaded and to have at least one subscription offer; stores
     * sourceId and channelType for the success events logged later in handlePurchases.
     */
    public final void launchPurchaseFlow(final Activity activity, final String productSku, int sourceId, int channelType) {

        if (!this.skuDetailsMap.isEmpty() && this.skuDetailsMap.get(productSku) != null) {
            this.sourceId = sourceId;
            this.channelType = channelType;
            final SkuDetails skuDetails = (SkuDetails) this.skuDetailsMap.get(productSku);
            // Only asks for a reconnect and does not wait; the launch below goes ahead either way.
            if (!this.billingClient.isReady()) {
                this.ensureConnected();
            }

            skuDetails.toString();
            TraceLog.debug("PayManager");
            List populer = skuDetails.subscriptionOfferDetails;
            // Takes the token of the first subscription offer; an empty token throws below.
            final String offerToken = ((OfferDetail) populer.get(0)).offerToken;

            final ArrayList productsParams = new ArrayList();

                final o1_2 productDetailsParamsBuilder = new o1_2(29, false);

                productDetailsParamsBuilder.u = skuDetails;


                if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                    String offerIdToken = skuDetails.getOneTimePurchaseOfferDetails().offerIdToken;

                    if (offerIdToken != null) {
                        productDetailsParamsBuilder.v = offerIdToken;
                    }
                }


                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                } else {

                    productDetailsParamsBuilder.v = offerToken;

                    productsParams.add(new ProductDetailsParams(productDetailsParamsBuilder));
                }

                // Validation on a copy: an empty list throws, and so does any null entry.
                ArrayList paramsList = new ArrayList(productsParams);
                boolean paramsEmpty = paramsList.isEmpty();
                if (paramsEmpty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                } else {
                    Iterator paramsIterator = paramsList.iterator();

                    while (paramsIterator.hasNext()) {
                        ProductDetailsParams params = (ProductDetailsParams) paramsIterator.next();
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                    }

                    LaunchParams launchParams = new LaunchParams();
                    boolean hasPackageName;
                    // hasPackageName is true only when the product JSON has a non-empty
                    // "packageName".
                    if (!paramsEmpty && !((ProductDetailsParams) paramsList.get(0)).productDetails.json.optString("packageName").isEmpty()) {
                        hasPackageName = true;
                    } else {
                        hasPackageName = false;
                    }

                    launchParams.hasPackageName = hasPackageName;
                    boolean hasOldPurchase;
                    // Both checks are on null, and TextUtils.isEmpty(null) is true, so
                    // hasOldPurchase is false, noExternalTransaction is true and the exception
                    // below is not thrown.
                    if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                        hasOldPurchase = true;
                    } else {
                        hasOldPurchase = false;
                    }

                    boolean noExternalTransaction;
                    if (TextUtils.isEmpty(null)) {
                        noExternalTransaction = true;
                    } else {
                        noExternalTransaction = false;
                    }

                    if (hasOldPurchase && !noExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    } else {
                        launchParams.updateParams = new ActionHandler(22);
                        launchParams.extraParams = new ArrayList();
                        launchParams.productDetailsParamsList = com.google.android.gms.internal.play_billing.q_2.m(paramsList);

                        // Response code 0 means the billing screen was shown, and only then are
                        // the "api_show" events sent.
                        if (this.billingClient.launchBillingFlow(activity, launchParams).responseCode == 0) {
                            d5 AF = new d5();
                            switch (this.channelType) {
                                case 1:
                                    AF.b = "f000_app_dy2_api_show";
                                    break;
                                case 2:
                                    AF.b = "f000_app_tk_api_show";
                                    break;
                                default:
                                    AF.b = "f000_app_dy1_api_show";
                                    break;
                            }

                            AF.d = Strings.join(new StringBuilder(), this.sourceId, "");
                            o1_2.A(AF);
                            AppsFlyerLib.getInstance().trackEvent(BassApplication.instance, (String) AF.b, null);
                        }

                    }
                }
        } else {
            // Unknown or not-yet-loaded SKUs go to the listener as an error; with no listener the
            // call only logs.
            if (this.listener != null) {
                this.listener.onError("Can't find skuDetails width sku:" + productSku + ",please check you network");
            }

            TraceLog.debug("PayManager");
        }
    }


    /**
     * Loads one-time product details, and PurchaseHandler(this, 1) handles the async result.
     */
    public final void queryInAppProducts() {
        this.queryProductDetails("inapp", new PurchaseHandler(this, 1));
    }

    /**
     * Builds one product entry per id for the given type and sends them in one async query;
     * PurchaseHandler receives the details.
     */
    public final void queryProductDetails(final String skuType, final PurchaseHandler purchaseHandler) {
        if (!this.billingClient.isReady()) {
            this.ensureConnected();
        }

        ArrayList prodList = new ArrayList();
        String[] subList;
        // Any type other than "inapp" uses the subscription id list.
        if (skuType.equals("inapp")) {
            subList = RetrofitCallback.PAY_ID_KEYS;
        } else {
            subList = RetrofitCallback.SUBSCRIPTION_IDS;
        }

        for (String productId : subList) {

            ServiceHelper helper = new ServiceHelper(0, false);
            helper.productId = productId;
            helper.productType = skuType;
            // "first_party" products need a serialized doc id, which this builder never sets, so
            // that type is rejected.
            if ("first_party".equals(skuType)) {
                throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
            }
            if ((String) helper.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }

            prodList.add(new ProductItem(helper));
        }

        QueryRequest request = new QueryRequest();
        if (prodList.isEmpty()) {

            throw new IllegalArgumentException("Product list cannot be empty.");
        } else {
            Iterator prodListIter = prodList.iterator();
            HashSet productTypeList = new HashSet();

            while (prodListIter.hasNext()) {
                ProductItem prod = (ProductItem) prodListIter.next();
                // "play_pass_subs" entries are left out of the type set, so they can mix with one
                // other type.
                if (!"play_pass_subs".equals(prod.productType)) {
                    productTypeList.add(prod.productType);
                }
            }

            boolean ret;
            // More than one distinct type is rejected; since every entry here gets skuType, the
            // set always holds one type.
            if (productTypeList.size() > 1) {
                ret = true;
            } else {
                ret = false;
            }

            if (ret) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            request.productList = com.google.android.gms.internal.play_billing.q_2.m(prodList);
            if (request.productList == null) {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }

            // The validated product list is copied into a fresh request before the async call.
            QueryRequest request2 = new QueryRequest();
            request2.productList = request.productList;
            this.billingClient.queryProductDetailsAsync(request2, purchaseHandler);
        }
    }

    /**
     * Stores each SKU's last known flag under its id, which is where the constructor reads it back
     * at startup.
     */
    public final void saveSubscriptionState() {
        // 遍历skuLiveDataMap中的所有LiveData，并保存订阅状态
        Iterator entries = this.skuLiveDataMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // Entries with no value yet, such as one handlePurchase just created, are skipped so
            // they keep their old stored flag.
            if (((MutableLiveData) entry.getValue()).getValue() != null) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                String key = (String) entry.getKey();
                tracker.putBoolean(((SubAvailableBean) ((MutableLiveData) entry.getValue()).getValue()).isAvailable, key);
            }
        }
        // Saves, then commits a fresh editor while holding the tracker's lock.
        AnalyticsTracker.getInstance().save();

        AnalyticsTracker tracker;
        synchronized (tracker = AnalyticsTracker.getInstance()) {
            tracker.prefs.edit().commit();
        }
        TraceLog.debug("AppOpenManager");

    }

    /**
     * Accepts a bean when it is available, when there is no aggregate yet, or when it is for the
     * aggregate's current SKU. With aggregate {true, 1year}, a bean {false, 1month} is ignored,
     * while {false, 1year} replaces it and turns availability off.
     */
    @Override
    public final void onChanged(Object o) {
        final SubAvailableBean b_re = (SubAvailableBean) o;
        Objects.toString(b_re);
        TraceLog.debug("PayManager");

        if (b_re.isAvailable || subAvailability.getValue() == null || b_re.sku.equals(((SubAvailableBean) subAvailability.getValue()).sku)) {
            b_re.toString();
            TraceLog.debug("PayManager");
            // Observers are dispatched on the main thread, so setValue is allowed here; each
            // accepted change is saved at once.
            subAvailability.setValue(b_re);
            saveSubscriptionState();
        }

    }


}
