/*
 * Walks each create flow from the launcher under Robolectric: open a kind's form from the create
 * page's menu, type its fields, save, and check the code drawn on CreateResultActivity by decoding
 * it with ZXing. The helpers chain in a fixed order: start reaches MainActivity, openForm and
 * create take the form to the result screen, settle drains the render executors and the main
 * looper, and shown with decode turn whatever the GifImageView holds into text.
 * CreateResultActivity.sharedRecord holds the last saved payload that the checks compare against,
 * so freshStart clears it, along with the database instance and the subscription state, before
 * each test.
 */
package com.tech.qr.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tech.qr.AppStart;
import com.tech.qr.R;
import com.tech.qr.boot.SplashActivity;
import com.tech.qr.code.CreateHistoryFragment;
import com.tech.qr.create.view.SaveDialog;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.decoration.activity.CropActivity;
import com.tech.qr.decoration.activity.DecorationActivity;
import com.tech.qr.main.MainActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.tech.qr.pay.view.SubsDialogFactory$AbstractSubsDialog;
import com.waynejo.androidndkgif.GifDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import decoration.DecorationItem;
import executor.PoolHolder;
import gif.GifSourceState;
import resource.ResourceManager;

/**
 * Issues 7 and 8 from the app's start: make each kind of code through the create page's menu, show,
 * save, share, pre-fill from a share, and decorate it. Every drawn code is read back with ZXing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCodeTest {

    @Before
    public void freshStart() {
        // Static state would otherwise carry over from the previous test: the database instance
        // and both shared records are cleared, then the app starts unsubscribed.
        QRScanRoomDatabase.instance = null;
        CreateActivity.sharedRecord = null;
        CreateResultActivity.sharedRecord = null;
        setPaid(false);
    }

    private static void setPaid(boolean paid) {
        // A subscriber gets a non-empty second value, while the unsubscribed state uses an empty
        // one.
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(paid, paid ? "test" : ""));
    }

    /** The app from its launcher, with the first-launch offer closed. */
    private static MainActivity start() {
        MainActivity main = AppStart.toMain();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The latest dialog may be null when no offer was shown; when there is one it is
        // dismissed, so it is not mistaken for a dialog a later step expects.
        if (offer != null) {
            offer.dismiss();
        }
        return main;
    }

    /** Waits for the render thread and the main looper until nothing is left to do. */
    private static void settle() throws Exception {
        // Each of the twenty rounds waits for an empty task on the resource executor and on the
        // shared pool, then runs the main looper and sleeps 20 ms, so work that passes between
        // these threads several times can finish.
        for (int i = 0; i < 20; i++) {
            ResourceManager.getInstance().executor.submit(() -> { }).get();
            PoolHolder.POOL.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Blends alpha onto white so that transparent pixels read as light: each channel becomes
        // (c*a + 255*(255-a))/255, e.g. black at alpha 128 gives (0*128 + 255*127)/255 = 127, and
        // a fully transparent pixel gives 255.
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            int r = (((pixels[i] >> 16) & 255) * a + 255 * (255 - a)) / 255;
            int g = (((pixels[i] >> 8) & 255) * a + 255 * (255 - a)) / 255;
            int b = ((pixels[i] & 255) * a + 255 * (255 - a)) / 255;
            // The blended channels are packed back into an opaque pixel for the luminance source.
            pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER lets the reader search more thoroughly for codes drawn over decorations, and
        // UTF-8 keeps non-ASCII payloads intact; ZXing throws NotFoundException when it finds no
        // code, which fails the calling test.
        hints.put(DecodeHintType.TRY_HARDER, true);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))), hints).getText();
    }

    /** The picture a GifImageView shows: its bitmap, a picture file or the first frame of its GIF. */
    private static Bitmap shown(GifSourceState state) {
        if (state.source instanceof Bitmap) {
            return (Bitmap) state.source;
        }
        // Type 2 is the GIF case: load must succeed before frame 0 is read, and the source object
        // is cast to a path string.
        if (state.sourceType == 2) {
            GifDecoder decoder = new GifDecoder();
            assertTrue(decoder.load((String) state.source));
            return decoder.frame(0);
        }
        return BitmapFactory.decodeFile((String) state.source);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Create page -> its menu (the "more" row while the page is empty, else the + button) -> one entry. */
    private static CreateActivity openForm(MainActivity main, int entry) throws Exception {
        main.findViewById(R.id.ib_tab_creator).performClick();
        CreateHistoryFragment page = (CreateHistoryFragment) main.fragments.get(2);
        View menu;
        // The empty page and a page with codes reach the menu in different ways: while empty, an
        // item click at position 2 of the empty list opens createMenuCard; once a code exists, the
        // toggle button opens scanMenuCard.
        if (page.showingEmpty) {
            page.emptyAdapter.itemClickListener.onItemClick(page.emptyAdapter, null, null, 2);
            menu = page.createMenuCard;
        } else {
            page.toggleButton.performClick();
            menu = page.scanMenuCard;
        }
        // Settling lets the card finish showing before its entry is clicked, and lets
        // CreateActivity start before it is collected.
        AppStart.settle();
        menu.findViewById(entry).performClick();
        AppStart.settle();
        return AppStart.next(main, CreateActivity.class);
    }

    /** Opens a kind's form from the menu, types the fields (id, text pairs; a required one last) and saves. */
    private static CreateResultActivity create(MainActivity main, int entry, Object... fields) throws Exception {
        CreateActivity form = openForm(main, entry);
        for (int i = 0; i < fields.length; i += 2) {
            // Save must still be off before each pair is typed, which only holds when the last
            // pair is the required field; in the wifi case the password is typed twice, first as
            // spaces, showing that whitespace alone does not enable save.
            assertFalse("save is off while a required field is empty", form.saveButton.isEnabled());
            ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        assertTrue(form.saveButton.isEnabled());
        form.saveButton.performClick();
        CreateResultActivity result = AppStart.next(form, CreateResultActivity.class);
        // The code is drawn in the background; once settled, the loading layout must be gone.
        settle();
        assertEquals(View.GONE, result.loadingLayout.getVisibility());
        return result;
    }

    private static void check(CreateResultActivity result, String payload) throws Exception {
        // The record's format string is the exact payload, and the picture on screen must decode
        // to that same text.
        assertEquals(payload, CreateResultActivity.sharedRecord.content.format);
        assertEquals(payload, decode(shown(result.gifImageView.getRes())));
    }

    @Test
    public void eachKindDrawsItsCode() throws Exception {
        MainActivity main = start();
        check(create(main, R.id.rl_main_barcode_entrance, R.id.edit_text, "Hello, world"), "Hello, world");
        // The contact fields are typed with name and phone last, yet the expected vCard orders N,
        // TEL, ORG, EMAIL, ADR and TITLE, and TEL carries TYPE=null as the app writes it.
        check(create(main, R.id.rl_main_contact_entrance, R.id.edit_company, "Acme", R.id.edit_contact_email, "ann@example.com",
                R.id.edit_address, "1 Main St", R.id.edit_memo, "Boss", R.id.edit_name, "Ann Lee", R.id.edit_contact_tel, "+1 555 0100"),
                "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL;TYPE=null:+1 555 0100\nORG:Acme\nEMAIL:ann@example.com\n"
                        + "ADR:1 Main St\nTITLE:Boss\nEND:VCARD\n");
        check(create(main, R.id.rl_main_phone_entrance, R.id.edit_tel, "+15550100"), "TEL:+15550100");
        check(create(main, R.id.rl_main_wifi_entrance, R.id.edit_ssid, "Home", R.id.edit_password, "   ",
                R.id.edit_password, "s3cret pass"), "WIFI:S:Home;P:s3cret pass;T:WPA;H:0");
        check(create(main, R.id.rl_main_sms_entrance, R.id.edit_phone, "12345", R.id.edit_message, "See you"), "SMSTO:12345:See you");
        check(create(main, R.id.rl_main_url_entrance, R.id.edit_url, "example.com/a"), "http://example.com/a");
        // Email uses the MATMSG form, and the text from edit_subject lands in BODY.
        check(create(main, R.id.rl_main_email_entrance, R.id.edit_email, "bob@example.com", R.id.edit_subject, "Hi Bob"),
                "MATMSG:TO:bob@example.com;BODY:Hi Bob;;");
    }

    /** Edit on the result screen reopens the form filled from the parsed code; saving again gives the same code. */
    private static void roundTrip(CreateResultActivity result, int... filled) throws Exception {
        // The payload is read before Edit so the second save can be compared against it.
        String payload = CreateResultActivity.sharedRecord.content.format;
        result.findViewById(R.id.a_CreateResult_EditQR_btn).performClick();
        CreateActivity form = AppStart.next(result, CreateActivity.class);
        // Every listed field must come back filled from the parsed code, not left empty.
        for (int id : filled) {
            assertFalse(text(form, id).isEmpty());
        }
        form.saveButton.performClick();
        CreateResultActivity again = AppStart.next(form, CreateResultActivity.class);
        settle();
        check(again, payload);
    }

    @Test
    public void editReopensTheFormFilled() throws Exception {
        MainActivity main = start();
        roundTrip(create(main, R.id.rl_main_contact_entrance, R.id.edit_company, "Acme", R.id.edit_contact_email, "ann@example.com",
                R.id.edit_address, "1 Main St", R.id.edit_memo, "Boss", R.id.edit_name, "Ann Lee", R.id.edit_contact_tel, "+1 555 0100"),
                R.id.edit_name, R.id.edit_contact_tel, R.id.edit_company, R.id.edit_contact_email, R.id.edit_address, R.id.edit_memo);
        roundTrip(create(main, R.id.rl_main_wifi_entrance, R.id.edit_ssid, "Home", R.id.edit_password, "pw 1"),
                R.id.edit_ssid, R.id.edit_password);
        // separators in a name or password are escaped in the code and read back whole
        roundTrip(create(main, R.id.rl_main_wifi_entrance, R.id.edit_ssid, "Cafe, Bar", R.id.edit_password, "pw;1:2"),
                R.id.edit_ssid, R.id.edit_password);
        // Comma, semicolon and colon are each escaped with a backslash in the stored format.
        assertEquals("WIFI:S:Cafe\\, Bar;P:pw\\;1\\:2;T:WPA;H:0", CreateResultActivity.sharedRecord.content.format);
        roundTrip(create(main, R.id.rl_main_email_entrance, R.id.edit_email, "bob@example.com", R.id.edit_subject, "Hi Bob"),
                R.id.edit_email, R.id.edit_subject);
        roundTrip(create(main, R.id.rl_main_sms_entrance, R.id.edit_phone, "12345", R.id.edit_message, "See you"),
                R.id.edit_phone, R.id.edit_message);
    }

    /** A share into the launcher opens the form of its kind, filled. */
    private static CreateActivity shared(String type, String extra, Object value) {
        Intent share = new Intent(Intent.ACTION_SEND).setType(type).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // A Uri is put as a parcelable extra and anything else as a string, since a vCard arrives
        // as a stream and text arrives inline.
        if (value instanceof Uri) {
            share.putExtra(extra, (Uri) value);
        } else {
            share.putExtra(extra, (String) value);
        }
        return AppStart.next(AppStart.toMain(share), CreateActivity.class);
    }

    @Test
    public void sharedTextAndVCardOpenTheFormFilled() throws Exception {
        CreateActivity text = shared("text/plain", Intent.EXTRA_TEXT, "a note to keep");
        // Shared plain text opens form type 0 with the text already filled in, so save is enabled
        // without any typing.
        assertEquals(0, text.createType);
        assertEquals("a note to keep", text(text, R.id.edit_text));
        assertTrue(text.saveButton.isEnabled());

        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ann.vcf");
        try (FileOutputStream out = new FileOutputStream(card)) {
            // This N line uses the structured Lee;Ann form, so the name check only asks that the
            // field contain Ann.
            out.write("BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann\nTEL:12345\nORG:Acme\nEMAIL:ann@example.com\nEND:VCARD\n"
                    .getBytes(StandardCharsets.UTF_8));
        }
        CreateActivity contact = shared("text/x-vcard", Intent.EXTRA_STREAM, Uri.fromFile(card));
        assertEquals(1, contact.createType);
        assertTrue(text(contact, R.id.edit_name), text(contact, R.id.edit_name).contains("Ann"));
        assertEquals("12345", text(contact, R.id.edit_contact_tel));
        assertEquals("Acme", text(contact, R.id.edit_company));
        assertEquals("ann@example.com", text(contact, R.id.edit_contact_email));
        assertTrue(contact.saveButton.isEnabled());
    }

    @Test
    public void saveKeepsTheCodeInTheGalleryAndHistory() throws Exception {
        CreateResultActivity result = create(start(), R.id.rl_main_barcode_entrance, R.id.edit_text, "keep me");
        result.findViewById(R.id.a_CreateResult_SaveQRcode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SaveDialog);
        String name = ((SaveDialog) dialog).inputView.getText().toString();
        // The default name is QRCode, a bracketed group of four digits and three two-digit groups
        // joined by dashes, and a bracketed minus sign followed by digits.
        assertTrue(name, name.matches("QRCode\\[\\d{4}-\\d\\d-\\d\\d-\\d\\d]\\[-\\d+]"));
        // an emptied name keeps the dialog open and saves nothing
        dialog.findViewById(R.id.v_clear).performClick();
        dialog.findViewById(R.id.tv_save).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(result.isDecorated);
        ((SaveDialog) dialog).inputView.setText("my code");
        dialog.findViewById(R.id.tv_save).performClick();
        assertFalse(dialog.isShowing());
        // The file is written in the background; this polls up to 50 times in 20 ms steps until
        // isDecorated turns true.
        for (int i = 0; i < 50 && !result.isDecorated; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // shareContent holds the written file's path: the typed name becomes my code.png under
        // DCIM/images, and no file named just .png exists beside it.
        File saved = new File(result.shareContent);
        assertEquals("my code.png", saved.getName());
        assertFalse(new File(saved.getParentFile(), ".png").exists());
        assertEquals("DCIM/images", saved.getParentFile().getParentFile().getName() + "/" + saved.getParentFile().getName());
        assertEquals("keep me", decode(BitmapFactory.decodeFile(saved.getPath())));

        // Back keeps the shown picture with the code's one create_history row and returns home.
        result.findViewById(R.id.a_CreateResult_BackBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The history row is written after Back, so each round settles and queries again until a
        // picture path is read; exactly one create_history row may hold the text.
        String kept = null;
        for (int i = 0; i < 50 && kept == null; i++) {
            settle();
            try (Cursor cursor = QRScanRoomDatabase.getInstance().getOpenHelper().getReadableDatabase()
                    .query("SELECT content_text, personalise_path FROM create_history")) {
                assertTrue(cursor.moveToFirst());
                assertEquals(1, cursor.getCount());
                assertEquals("keep me", cursor.getString(0));
                kept = cursor.getString(1);
            }
        }
        assertEquals("keep me", decode(BitmapFactory.decodeFile(kept)));
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        CreateResultActivity result = create(start(), R.id.rl_main_phone_entrance, R.id.edit_tel, "+15550100");
        result.findViewById(R.id.a_CreateResult_ShareQR_btn).performClick();
        // Share prepares the image before the chooser starts, so this polls until a started
        // activity appears.
        for (int i = 0; i < 50 && shadowOf(result).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent that carries the image as EXTRA_STREAM, and the
        // file at shareContent decodes to the phone payload.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("TEL:+15550100", decode(BitmapFactory.decodeFile(result.shareContent)));
    }

    @Test
    public void contactAndWifiAskForTheSubscriptionWhileUnpaid() throws Exception {
        MainActivity main = start();
        CreateResultActivity[] gated = {
                create(main, R.id.rl_main_wifi_entrance, R.id.edit_ssid, "Home", R.id.edit_password, "pw"),
                create(main, R.id.rl_main_contact_entrance, R.id.edit_name, "Ann", R.id.edit_contact_tel, "123")};
        for (CreateResultActivity result : gated) {
            // For an unsubscribed user, wifi and contact results are marked FLAG_SECURE, which
            // keeps the window out of screenshots, and both Save and Share only bring up the
            // subscription offer, starting and saving nothing.
            assertTrue((result.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
            for (int button : new int[]{R.id.a_CreateResult_SaveQRcode, R.id.a_CreateResult_ShareQR_btn}) {
                result.findViewById(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Dialog offer = ShadowDialog.getLatestDialog();
                assertTrue(offer instanceof SubsDialogFactory$AbstractSubsDialog);
                assertTrue(offer.isShowing());
                offer.dismiss();
                assertNull(shadowOf(result).getNextStartedActivity());
                assertFalse(result.isDecorated);
            }
        }
    }

    @Test
    public void quickDecorationsWhenSubscribed() throws Exception {
        MainActivity main = start();
        // Subscribing before create means the result window opens without FLAG_SECURE.
        setPaid(true);
        CreateResultActivity result = create(main, R.id.rl_main_barcode_entrance, R.id.edit_text, "decorated");
        assertEquals(0, result.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        Bitmap plain = shown(result.gifImageView.getRes());
        result.findViewById(R.id.a_CreateResult_GifQR_btn).performClick();
        settle();
        // The GIF button applies decoration 3 and switches the source to type 2; the code must
        // still decode from the first frame.
        assertEquals(3, result.selectedDecoration.id);
        assertEquals(2, result.gifImageView.getRes().sourceType);
        assertEquals("decorated", decode(shown(result.gifImageView.getRes())));
        result.findViewById(R.id.a_CreateResult_AixinQR_btn).performClick();
        settle();
        // The heart applies decoration 1 straight away for a subscriber, giving a picture that
        // differs from the plain one yet still decodes.
        assertEquals(1, result.selectedDecoration.id);
        Bitmap heart = shown(result.gifImageView.getRes());
        assertFalse(heart.sameAs(plain));
        assertEquals("decorated", decode(heart));
        result.findViewById(R.id.a_CreateResult_DefaultQR_btn).performClick();
        settle();
        // Default brings the id back to -1, the undecorated state that
        // galleryDecorationAndLockedOne also starts from.
        assertEquals(-1, result.selectedDecoration.id);
        assertEquals("decorated", decode(shown(result.gifImageView.getRes())));
    }

    private static DecorationActivity openGallery(CreateResultActivity result, int buttonId) throws Exception {
        result.findViewById(buttonId).performClick();
        DecorationActivity gallery = AppStart.next(result, DecorationActivity.class);
        settle();
        return gallery;
    }

    /** Taps a decoration's tile on its page of the gallery. */
    private static void tap(DecorationActivity gallery, int id) throws Exception {
        int index = 0;
        // The id must be present in items, or get throws once the index passes the end of the
        // list.
        while (((DecorationItem) gallery.items.get(index)).id != id) {
            index++;
        }
        // Tiles sit 12 to a page, so item index 14 lies on page 1 at position 2.
        gallery.viewPager.setCurrentItem(index / 12, false);
        RecyclerView tiles = ((View) gallery.adapter.pageViews.get(index / 12)).findViewById(R.id.rv);
        // Measuring and laying out the list at 1080 by 1080 by hand makes the RecyclerView bind
        // holders, so the tile's view holder can be found and clicked.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1080);
        tiles.findViewHolderForAdapterPosition(index % 12).itemView.performClick();
        settle();
    }

    /** Hands the gallery's answer back to the result screen that asked for it. */
    private static void answer(CreateResultActivity result, DecorationActivity gallery) {
        assertTrue(gallery.isFinishing());
        // The gallery must have finished with result code 200; receiveResult hands its intent to
        // the result screen as if it answered the request that opened DecorationActivity.
        assertEquals(200, shadowOf(gallery).getResultCode());
        shadowOf(result).receiveResult(new Intent(result, DecorationActivity.class), 200, shadowOf(gallery).getResultIntent());
    }

    @Test
    public void galleryDecorationAndLockedOne() throws Exception {
        CreateResultActivity result = create(start(), R.id.rl_main_barcode_entrance, R.id.edit_text, "gallery");
        GifSourceState before = result.gifImageView.getRes();
        // Unpaid, the heart button goes to the gallery; the heart is locked: OK offers the subscription, nothing returns.
        DecorationActivity gallery = openGallery(result, R.id.a_CreateResult_AixinQR_btn);
        // Unpaid, the heart button opens the gallery with a pro item selected; OK only shows the
        // offer, the gallery stays open, and the result screen keeps decoration -1 and the very
        // same source object.
        assertTrue(gallery.selectedItem.isPro);
        gallery.findViewById(R.id.tv_sure).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubsDialogFactory$AbstractSubsDialog);
        assertFalse(gallery.isFinishing());
        assertEquals(-1, result.selectedDecoration.id);
        assertTrue(before == result.gifImageView.getRes());
        ShadowDialog.getLatestDialog().dismiss();

        // Decoration 7 is not pro, so its preview differs from the plain code, still decodes, and
        // OK sends it back.
        tap(gallery, 7);
        assertFalse(gallery.selectedItem.isPro);
        assertFalse(shown(gallery.gifView.getRes()).sameAs(shown(before)));
        assertEquals("gallery", decode(shown(gallery.gifView.getRes())));
        gallery.findViewById(R.id.tv_sure).performClick();
        answer(result, gallery);
        assertEquals(7, result.selectedDecoration.id);
        assertEquals("gallery", decode(shown(result.gifImageView.getRes())));
    }

    @Test
    public void ownPictureIsCroppedIntoTheBackground() throws Exception {
        CreateResultActivity result = create(start(), R.id.rl_main_barcode_entrance, R.id.edit_text, "my picture");
        DecorationActivity gallery = openGallery(result, R.id.a_CreateResult_EditDecoration_btn);
        // Tile id -2 asks for a picture of the user's own and starts an ACTION_GET_CONTENT pick.
        tap(gallery, -2);
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A solid-coloured 600 by 400 photo is returned as the pick, and the gallery then starts
        // CropActivity with it.
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366AA);
        File file = new File(gallery.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent cropIntent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.crop_ok).performClick();
        // The crop finishes with result code 100 and a key_result path; here it yields a 400 by
        // 400 square from the 600 by 400 photo.
        assertEquals(100, shadowOf(crop).getResultCode());
        Bitmap square = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("key_result"));
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        shadowOf(gallery).receiveResult(cropIntent, 100, shadowOf(crop).getResultIntent());
        settle();
        // Returning the crop selects decoration 0; the pixel at (2, 2) carries the photo's colour,
        // and the code still decodes over it.
        assertEquals(0, gallery.selectedItem.id);
        Bitmap decorated = shown(gallery.gifView.getRes());
        assertEquals(0xFF3366AA, decorated.getPixel(2, 2));
        assertEquals("my picture", decode(decorated));
        gallery.findViewById(R.id.tv_sure).performClick();
        answer(result, gallery);
        assertEquals(0, result.selectedDecoration.id);
        assertEquals("my picture", decode(shown(result.gifImageView.getRes())));
    }
}
