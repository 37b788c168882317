package com.tech.qr.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.m0_2;
import com.google.gson.JsonObject;
import com.tech.qr.R;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.tech.qr.pay.view.SubsDialogNormal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.config.AdConfig;
import app.core.BillingClientWrapper;
import app.ui.AnalyticsTracker;
import localserver.OrderServer;
import pay.billing.BillingCallback;
import pay.billing.PurchaseHandler;

/** J18 and J19: subscription state, offer dialogs and purchases through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Before
    public void freshStore() {
        AnalyticsTracker.instance = null;
    }

    @After
    public void unpaid() {
        BillingClientWrapper.testPurchases = null;
        PayManager.getInstance().skuDetailsMap.clear();
    }

    @Test
    public void unpaidAppOffersDialogsAndBuyingFails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        PayManager manager = PayManager.getInstance();
        assertTrue(manager.billingClient.isReady());
        assertFalse(PayManager.isAvailable());
        assertFalse(PayManager.isSubscribed() || PayManager.isPurchased() || PayManager.isPremium());
        // first launch: the offer shows
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        ShadowDialog.getLatestDialog().dismiss();

        SubsDialogFactory$AbstractSubsDialog normal = m0_2.m(activity, 1);
        assertTrue(normal instanceof SubsDialogNormal);
        normal.show(9);
        idle();
        assertTrue(normal.isShowing());
        // no product details: the code's fallback price
        String title = ((android.widget.TextView) normal.findViewById(2131296772)).getText().toString();
        assertTrue(title, title.contains("$"));
        normal.findViewById(2131296602).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Can't find skuDetails"));
        assertFalse(PayManager.isAvailable());
        normal.findViewById(2131296470).performClick();
        assertFalse(normal.isShowing());

        SubsDialogFactory$AbstractSubsDialog buy = m0_2.m(activity, 2);
        assertTrue(buy instanceof SubsDialogBuy);
        buy.show(5);
        idle();
        View close = buy.findViewById(R.id.close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(AdConfig.getInstance().closeButtonTime + 1));
        assertEquals(View.VISIBLE, close.getVisibility());
        buy.findViewById(R.id.first_plan).performClick();
        idle();
        assertFalse(PayManager.isAvailable());
        close.performClick();
        assertFalse(buy.isShowing());
    }

    @Test
    public void purchaseIsAcknowledgedCheckedAndUploaded() throws Exception {
        OrderServer server = new OrderServer();
        File settings = File.createTempFile("qrsettings", ".properties");
        try (FileWriter out = new FileWriter(settings)) {
            out.write("order.url=" + server.url() + "\nbilling.url=" + server.url() + "\n");
        }
        System.setProperty("qr.settings", settings.getPath());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            PayManager manager = PayManager.getInstance();
            List<Purchase> owned = new ArrayList<>();
            owned.add(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"com.qrcode.subscribe.1year\",\"purchaseToken\":\"tok1\","
                    + "\"purchaseState\":0,\"acknowledged\":false}", "bm90IHNpZ25lZA=="));
            BillingClientWrapper.testPurchases = owned;
            manager.queryProductDetails("subs", new PurchaseHandler(manager, 0));
            idle();
            final List<String> heard = new ArrayList<>();
            manager.listener = new BillingCallback() {
                public void onComplete() { heard.add("complete"); }
                public void onError(String msg) { heard.add("error"); }
                public void onCancel() { heard.add("cancel"); }
            };
            manager.launchPurchaseFlow(activity, "com.qrcode.subscribe.1year", 3, 0);
            idle();
            assertEquals("[complete]", heard.toString());
            assertTrue(owned.get(0).isAcknowledged());
            // the signature does not match the key in the code: still unpaid
            assertFalse(PayManager.isAvailable());
            for (int i = 0; i < 100 && server.orders().isEmpty(); i++) {
                Thread.sleep(50);
            }
            JsonObject order = server.orders().get(0).getAsJsonObject("subscription");
            assertEquals("GPA.1", order.get("orderId").getAsString());
            assertEquals("tok1", order.get("token").getAsString());
            assertEquals("com.qrcode.subscribe.1year", order.get("productId").getAsString());

            heard.clear();
            BillingClientWrapper.testPurchases = new ArrayList<>();
            manager.launchPurchaseFlow(activity, "com.qrcode.subscribe.1year", 3, 0);
            idle();
            assertEquals("[cancel]", heard.toString());

            // the state saved on destroy is what a restart reads back
            Robolectric.buildActivity(MainActivity.class).setup().destroy();
            AnalyticsTracker.instance = null;
            assertFalse(AnalyticsTracker.getInstance().getBoolean("com.qrcode.subscribe.1year", true));
        } finally {
            System.clearProperty("qr.settings");
            server.stop();
        }
    }
}
