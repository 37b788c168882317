package com.tech.qr.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tech.qr.AppStart;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.pay.view.SubsDialogNormal;
import com.tech.qr.scan.ScanFragment;
import com.tech.qr.scan.activity.ResultActivity;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import ad.config.AdConfig;
import app.core.BillingClientWrapper;
import app.core.BillingResult;
import app.ui.AnalyticsTracker;
import localserver.OrderServer;
import pay.billing.BillingCallback;

/** From the app's start: subscription state, offer dialogs, purchases through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    static final String YEAR = "com.qrcode.subscribe.1year";
    static final String WEEK = "com.qrcode.subscribe.1week";

    OrderServer server;

    @Before
    public void freshState() throws Exception {
        AnalyticsTracker.instance = null;
        AdConfig.instance = null;
        BillingClientWrapper.testPurchases = null;
        // order upload, OAuth token, Publisher API and URL check all go to the local server (all but the first are refused)
        server = new OrderServer();
        File settings = File.createTempFile("qrsettings", ".properties");
        try (FileWriter out = new FileWriter(settings)) {
            out.write("order.url=" + server.url() + "\nbilling.url=" + server.url() + "\nphishing.url=" + server.url() + "\n");
        }
        System.setProperty("qr.settings", settings.getPath());
        PayManager pay = PayManager.getInstance();
        idle(); // the state it restores at its creation is posted
        pay.skuDetailsMap.clear();
        pay.oneTimeSkus.clear();
        pay.subAvailability.setValue(new SubAvailableBean(false, YEAR));
    }

    @After
    public void unpaid() {
        BillingClientWrapper.testPurchases = null;
        PayManager.getInstance().skuDetailsMap.clear();
        PayManager.getInstance().subAvailability.setValue(new SubAvailableBean(false, ""));
        AdConfig.instance = null;
        AppStart.offlineServers();
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The offer on screen: of this style, from this entry point; it is closed afterwards. */
    static <T extends SubsDialogFactory$AbstractSubsDialog> T offer(Class<T> style, int source) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(style, dialog.getClass());
        assertTrue(dialog.isShowing());
        assertEquals(source, ((SubsDialogFactory$AbstractSubsDialog) dialog).showSource);
        return style.cast(dialog);
    }

    static ResultActivity scanUrl(MainActivity main, String url) {
        main.scanFragment.cameraController.handleDecode(new Result(url, null, null, BarcodeFormat.QR_CODE));
        return AppStart.next(main, ResultActivity.class);
    }

    static Purchase purchase(String product, String token, int state, String signature) throws Exception {
        return new Purchase("{\"orderId\":\"GPA." + token + "\",\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", signature);
    }

    @Test
    public void unpaidStartOffersBothStylesAndBuyingFails() {
        ActivityController<MainActivity> first = AppStart.toMainController();
        PayManager pay = PayManager.getInstance();
        assertTrue(pay.billingClient.isReady());
        assertTrue(pay.skuDetailsMap.isEmpty());
        // first launch: the normal offer with the code's fallback price; Buy ends in the error path
        SubsDialogNormal normal = offer(SubsDialogNormal.class, 1);
        assertTrue(normal.titleView.getText().toString().contains("$85.99"));
        normal.purchaseButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't find skuDetails width sku:" + YEAR));
        assertTrue(normal.isShowing());
        assertFalse(PayManager.isAvailable());
        normal.closeButton.performClick();
        assertFalse(normal.isShowing());
        first.pause().stop().destroy();
        assertEquals(Boolean.FALSE, AnalyticsTracker.getInstance().get(YEAR));

        // a later launch with the A/B config on: the two-plan offer; back does not close it, its close button comes late
        AdConfig.getInstance().enabled = true;
        AnalyticsTracker.instance = null;
        AppStart.toMain();
        SubsDialogBuy buy = offer(SubsDialogBuy.class, 2);
        assertEquals(1, AnalyticsTracker.getInstance().getInt("subs_violation_time", 0));
        assertTrue(buy.priceText.getText().toString().contains("$85.99"));
        int toasts = ShadowToast.shownToastCount();
        buy.firstPlanLayout.performClick();
        buy.secondPlanLayout.performClick();
        idle();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        buy.onBackPressed();
        assertTrue(buy.isShowing());
        assertEquals(View.INVISIBLE, buy.closeIcon.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdConfig.getInstance().closeButtonTime));
        assertEquals(View.VISIBLE, buy.closeIcon.getVisibility());
        buy.closeIcon.performClick();
        assertFalse(buy.isShowing());
        assertFalse(PayManager.isAvailable());
        assertEquals(Boolean.FALSE, AnalyticsTracker.getInstance().get(YEAR));
    }

    @Test
    public void eachEntryPointOffersTheStyleItsConditionsChoose() {
        AdConfig config = AdConfig.getInstance();
        config.enabled = true;
        config.showCount = 2;
        MainActivity main = AppStart.toMain();
        // style 2 while the count of two-plan offers is below showCount
        offer(SubsDialogBuy.class, 1).dismiss();
        ScanFragment scan = main.scanFragment;
        scan.vipButton.performClick();
        offer(SubsDialogBuy.class, 9).dismiss();
        scan.modeButton.performClick();
        offer(SubsDialogNormal.class, 11).dismiss();
        assertEquals(1, scan.mode);
        // style one asked for by the A/B config; the URL check is premium, its status offers instead
        config.showCount = 5;
        config.subStyle = 1;
        ResultActivity result = scanUrl(main, "https://shop.example/");
        assertEquals(0, result.resultLayout.resultData.state);
        result.resultLayout.statusIcon.performClick();
        offer(SubsDialogNormal.class, 6).dismiss();
        // the A/B config off: the normal offer again, here from closing the result screen's ad card
        config.subStyle = 2;
        config.enabled = false;
        assertEquals(View.VISIBLE, result.adContainer.getVisibility());
        result.adManager.adView.findViewById(2131296462).performClick();
        offer(SubsDialogNormal.class, 4).dismiss();
        assertFalse(PayManager.isAvailable());
    }

    @Test
    public void purchaseIsAcknowledgedCheckedAndUploaded() throws Exception {
        // paid set by the test's own code: the billing stand-in offers every product, nothing owned yet
        BillingClientWrapper.testPurchases = new ArrayList<>();
        MainActivity main = AppStart.toMain();
        ShadowDialog.getLatestDialog().dismiss();
        PayManager.getInstance().billingClient.disconnect();
        idle();
        // the premium URL check offers the subscription; the offer shows the product's price
        ResultActivity result = scanUrl(main, "https://shop.example/");
        result.resultLayout.statusIcon.performClick();
        SubsDialogNormal offer = offer(SubsDialogNormal.class, 6);
        assertTrue(offer.titleView.getText().toString().contains("$1.00"));
        Purchase bought = purchase(YEAR, "tok1", 0, "bm90IHNpZ25lZA==");
        BillingClientWrapper.testPurchases.add(bought);
        offer.purchaseButton.performClick();
        idle();
        // the dialog's listener heard success and closed it; the purchase is acknowledged
        assertFalse(offer.isShowing());
        assertTrue(bought.isAcknowledged());
        // the signature does not match the key in the code: still unpaid, and the URL check was not unlocked
        assertFalse(PayManager.isAvailable());
        assertFalse(result.resultLayout.reloadPending);
        assertEquals(0, result.resultLayout.resultData.state);
        for (int i = 0; i < 100 && server.orders().isEmpty(); i++) {
            Thread.sleep(50);
        }
        JsonObject order = server.orders().get(0);
        JsonObject fields = order.getAsJsonObject("subscription");
        assertEquals("GPA.tok1 tok1 " + YEAR + " " + main.getPackageName(), fields.get("orderId").getAsString() + " "
                + fields.get("token").getAsString() + " " + fields.get("productId").getAsString() + " " + fields.get("packageName").getAsString());
        assertEquals(1, order.getAsJsonObject("phead").get("payType").getAsInt());

        // a cancel: the listener hears it, the offer stays and says nothing
        BillingClientWrapper.testPurchases.clear();
        result.resultLayout.statusIcon.performClick();
        SubsDialogNormal again = offer(SubsDialogNormal.class, 6);
        int toasts = ShadowToast.shownToastCount();
        again.purchaseButton.performClick();
        idle();
        assertTrue(again.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(result.resultLayout.reloadPending);
        // once the purchase check makes the app paid (here the test's own code), the first offer's reload runs
        ((MutableLiveData) PayManager.getInstance().skuLiveDataMap.get(YEAR)).setValue(new SubAvailableBean(true, YEAR));
        assertTrue(result.resultLayout.reloadPending);
    }

    @Test
    public void purchaseStatesAndResultCodesReachTheirBranches() throws Exception {
        BillingClientWrapper.testPurchases = new ArrayList<>();
        AppStart.toMain();
        PayManager pay = PayManager.getInstance();
        pay.billingClient.disconnect();
        idle();
        final List<String> heard = new ArrayList<>();
        pay.listener = new BillingCallback() {
            public void onComplete() { heard.add("complete"); }
            public void onError(String msg) { heard.add(msg); }
            public void onCancel() { heard.add("cancel"); }
        };
        pay.handlePurchases(new BillingResult(1, "User canceled"), null);
        pay.handlePurchases(new BillingResult(6, "Fatal"), null);
        // a one-time product is consumed, a subscription acknowledged, a pending purchase left alone
        Purchase once = purchase("PAY_ID_TEXT", "t1", 0, "");
        Purchase sub = purchase(WEEK, "t2", 0, "");
        Purchase pending = purchase(YEAR, "t3", 4, "");
        BillingClientWrapper.testPurchases.addAll(Arrays.asList(once, sub, pending));
        pay.handlePurchases(new BillingResult(0, ""), new ArrayList<>(BillingClientWrapper.testPurchases));
        idle();
        assertEquals("[cancel, Unknown Purchase Error:Fatal, complete, complete]", heard.toString());
        assertEquals(Arrays.asList(sub, pending), BillingClientWrapper.testPurchases);
        assertTrue(sub.isAcknowledged());
        assertFalse(pending.isAcknowledged());

        // paid by the test's own code; a purchase well signed, but by a key other than the one in the code, is refused
        ((MutableLiveData) pay.skuLiveDataMap.get(WEEK)).setValue(new SubAvailableBean(true, WEEK));
        assertTrue(PayManager.isAvailable());
        Purchase foreign = purchase(WEEK, "t4", 0, "");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        signer.update(foreign.getOriginalJson().getBytes());
        pay.handlePurchase(new Purchase(foreign.getOriginalJson(), Base64.getEncoder().encodeToString(signer.sign())), false);
        idle();
        assertFalse(PayManager.isAvailable());
        assertEquals("[cancel, Unknown Purchase Error:Fatal, complete, complete]", heard.toString());
    }

    @Test
    public void savedStateSurvivesARestartAndTheResumeQueryCorrectsIt() {
        ActivityController<MainActivity> first = AppStart.toMainController();
        PayManager pay = PayManager.getInstance();
        // paid by the test's own code, as a verified purchase would post it
        ((MutableLiveData) pay.skuLiveDataMap.get(WEEK)).setValue(new SubAvailableBean(true, WEEK));
        assertTrue(PayManager.isAvailable());
        first.pause().stop().destroy();
        // the next start of the app builds its PayManager from the saved state
        AnalyticsTracker.instance = null;
        SubAvailableBean restored = (SubAvailableBean) new PayManager(0).subAvailability.getValue();
        assertTrue(restored.isAvailable);
        assertEquals(WEEK, restored.sku);
        // on resume the owned purchases are queried: the billing stand-in has none, so the app is unpaid again
        AppStart.toMain();
        assertFalse(PayManager.isAvailable());
        assertEquals(Boolean.FALSE, AnalyticsTracker.getInstance().get(WEEK));
    }
}
