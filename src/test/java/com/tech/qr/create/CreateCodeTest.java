package com.tech.qr.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.EditText;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.tech.qr.R;
import com.tech.qr.create.view.SaveDialog;
import com.tech.qr.db.QRScanRoomDatabase;
import com.tech.qr.decoration.activity.CropActivity;
import com.tech.qr.decoration.activity.DecorationActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.pay.entity.SubAvailableBean;
import com.waynejo.androidndkgif.GifDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

import decoration.DecorationItem;
import executor.PoolHolder;
import gif.GifSourceState;
import resource.ResourceManager;

/**
 * Create, show, save, share and decorate codes through the app's own screens (issues 7 and 8).
 * Every drawn code is read back with ZXing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateCodeTest {

    @After
    public void reset() {
        CreateActivity.sharedRecord = null;
        CreateResultActivity.sharedRecord = null;
        setPaid(false);
    }

    private static void setPaid(boolean paid) {
        PayManager.getInstance2().subAvailability.setValue(new SubAvailableBean(paid, paid ? "test" : ""));
    }

    /** Waits for the render thread and the main looper until nothing is left to do. */
    private static void settle() throws Exception {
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
        for (int i = 0; i < pixels.length; i++) {
            int a = pixels[i] >>> 24;
            int r = (((pixels[i] >> 16) & 255) * a + 255 * (255 - a)) / 255;
            int g = (((pixels[i] >> 8) & 255) * a + 255 * (255 - a)) / 255;
            int b = ((pixels[i] & 255) * a + 255 * (255 - a)) / 255;
            pixels[i] = 0xFF000000 | r << 16 | g << 8 | b;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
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
        if (state.sourceType == 2) {
            GifDecoder decoder = new GifDecoder();
            assertTrue(decoder.load((String) state.source));
            return decoder.frame(0);
        }
        return BitmapFactory.decodeFile((String) state.source);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the form of a kind, fills it with fields (id, text pairs) and saves. */
    private static CreateResultActivity create(int kind, Object... fields) throws Exception {
        CreateActivity form = Robolectric.buildActivity(CreateActivity.class,
                new Intent().putExtra("CREATE_TYPE", kind)).setup().get();
        assertFalse("save is off while a required field is empty", form.saveButton.isEnabled());
        for (int i = 0; i < fields.length; i += 2) {
            type(form, (Integer) fields[i], (String) fields[i + 1]);
        }
        assertTrue(form.saveButton.isEnabled());
        form.saveButton.performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(CreateResultActivity.class.getName(), next.getComponent().getClassName());
        CreateResultActivity result = Robolectric.buildActivity(CreateResultActivity.class, next).setup().get();
        settle();
        assertEquals(View.GONE, result.loadingLayout.getVisibility());
        return result;
    }

    private static void check(CreateResultActivity result, String payload) throws Exception {
        assertEquals(payload, result.sharedRecord.content.format);
        assertEquals(payload, decode(shown(result.gifImageView.getRes())));
    }

    @Test
    public void eachKindDrawsItsCode() throws Exception {
        check(create(0, R.id.edit_text, "Hello, world"), "Hello, world");
        check(create(1, R.id.edit_name, "Ann Lee", R.id.edit_contact_tel, "+1 555 0100", R.id.edit_company, "Acme",
                R.id.edit_contact_email, "ann@example.com", R.id.edit_address, "1 Main St", R.id.edit_memo, "Boss"),
                "BEGIN:VCARD\nVERSION:3.0\nN:Ann Lee\nTEL;TYPE=null:+1 555 0100\nORG:Acme\nEMAIL:ann@example.com\n"
                        + "ADR:1 Main St\nTITLE:Boss\nEND:VCARD\n");
        check(create(2, R.id.edit_tel, "+15550100"), "TEL:+15550100");
        check(create(3, R.id.edit_ssid, "Home", R.id.edit_password, "s3cret pass"), "WIFI:S:Home;P:s3cret pass;T:WPA;H:0");
        check(create(4, R.id.edit_phone, "12345", R.id.edit_message, "See you"), "SMSTO:12345:See you");
        check(create(5, R.id.edit_url, "example.com/a"), "http://example.com/a");
        check(create(6, R.id.edit_email, "bob@example.com", R.id.edit_subject, "Hi Bob"),
                "MATMSG:TO:bob@example.com;BODY:Hi Bob;;");
    }

    /** Edit on the result screen reopens the form filled from the parsed code; saving again gives the same code. */
    private static void roundTrip(CreateResultActivity result, int... filled) throws Exception {
        String payload = result.sharedRecord.content.format;
        result.findViewById(R.id.a_CreateResult_EditQR_btn).performClick();
        Intent edit = shadowOf(result).getNextStartedActivity();
        CreateActivity form = Robolectric.buildActivity(CreateActivity.class, edit).setup().get();
        for (int id : filled) {
            assertFalse(((EditText) form.findViewById(id)).getText().toString().isEmpty());
        }
        assertTrue(form.saveButton.isEnabled());
        form.saveButton.performClick();
        CreateResultActivity again = Robolectric.buildActivity(CreateResultActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        settle();
        check(again, payload);
    }

    @Test
    public void editReopensTheFormFilled() throws Exception {
        roundTrip(create(1, R.id.edit_name, "Ann Lee", R.id.edit_contact_tel, "+1 555 0100", R.id.edit_company, "Acme",
                R.id.edit_contact_email, "ann@example.com", R.id.edit_address, "1 Main St", R.id.edit_memo, "Boss"),
                R.id.edit_name, R.id.edit_contact_tel, R.id.edit_company, R.id.edit_contact_email, R.id.edit_address, R.id.edit_memo);
        roundTrip(create(3, R.id.edit_ssid, "Home", R.id.edit_password, "pw 1"), R.id.edit_ssid, R.id.edit_password);
        roundTrip(create(6, R.id.edit_email, "bob@example.com", R.id.edit_subject, "Hi Bob"), R.id.edit_email, R.id.edit_subject);
        roundTrip(create(0, R.id.edit_text, "plain words"), R.id.edit_text);
        roundTrip(create(4, R.id.edit_phone, "12345", R.id.edit_message, "See you"), R.id.edit_phone, R.id.edit_message);
    }

    @Test
    public void saveKeepsTheCodeInTheGalleryAndHistory() throws Exception {
        CreateResultActivity result = create(0, R.id.edit_text, "keep me");
        result.findViewById(R.id.a_CreateResult_SaveQRcode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SaveDialog);
        String name = ((SaveDialog) dialog).inputView.getText().toString();
        assertTrue(name, name.startsWith("QRCode["));
        dialog.findViewById(R.id.tv_save).performClick();
        for (int i = 0; i < 50 && !result.isDecorated; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(result.isDecorated);
        File saved = new File(result.shareContent);
        assertTrue(saved.getPath(), saved.exists());
        assertEquals("keep me", decode(BitmapFactory.decodeFile(saved.getPath())));

        settle();
        try (Cursor cursor = QRScanRoomDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT content_text FROM create_history")) {
            boolean found = false;
            while (cursor.moveToNext()) {
                found |= "keep me".equals(cursor.getString(0));
            }
            assertTrue(found);
        }
    }

    @Test
    public void shareSendsTheImage() throws Exception {
        CreateResultActivity result = create(2, R.id.edit_tel, "+15550100");
        result.findViewById(R.id.a_CreateResult_ShareQR_btn).performClick();
        for (int i = 0; i < 50 && shadowOf(result).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent share = shadowOf(result).getNextStartedActivity();
        assertNotNull(share);
        Intent send = Intent.ACTION_CHOOSER.equals(share.getAction())
                ? (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(result.shareContent).exists());
    }

    @Test
    public void contactAndWifiAskForTheSubscriptionWhileUnpaid() throws Exception {
        CreateResultActivity result = create(3, R.id.edit_ssid, "Home", R.id.edit_password, "pw");
        result.findViewById(R.id.a_CreateResult_SaveQRcode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(dialog instanceof SaveDialog);
        result.findViewById(R.id.a_CreateResult_ShareQR_btn).performClick();
        assertFalse(result.isDecorated);
    }

    @Test
    public void quickDecorationsWhenSubscribed() throws Exception {
        setPaid(true);
        CreateResultActivity result = create(0, R.id.edit_text, "decorated");
        result.findViewById(R.id.a_CreateResult_GifQR_btn).performClick();
        settle();
        assertEquals(2, result.gifImageView.getRes().sourceType);
        assertEquals("decorated", decode(shown(result.gifImageView.getRes())));
        result.findViewById(R.id.a_CreateResult_AixinQR_btn).performClick();
        settle();
        assertEquals(1, result.selectedDecoration.id);
        assertEquals("decorated", decode(shown(result.gifImageView.getRes())));
        result.findViewById(R.id.a_CreateResult_DefaultQR_btn).performClick();
        settle();
        assertEquals("decorated", decode(shown(result.gifImageView.getRes())));
    }

    private static DecorationActivity openGallery(CreateResultActivity result, int buttonId) throws Exception {
        result.findViewById(buttonId).performClick();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(DecorationActivity.class.getName(), next.getComponent().getClassName());
        DecorationActivity gallery = Robolectric.buildActivity(DecorationActivity.class, next).setup().get();
        settle();
        return gallery;
    }

    private static DecorationItem item(DecorationActivity gallery, int id) {
        for (Object o : gallery.items) {
            if (((DecorationItem) o).id == id) {
                return (DecorationItem) o;
            }
        }
        throw new AssertionError("no tile " + id);
    }

    @Test
    public void galleryDecorationAndLockedOne() throws Exception {
        CreateResultActivity result = create(0, R.id.edit_text, "gallery");
        DecorationActivity gallery = openGallery(result, R.id.a_CreateResult_AixinQR_btn);
        // The heart is locked: OK offers the subscription and nothing is returned.
        assertTrue(gallery.selectedItem.isPro);
        gallery.findViewById(R.id.tv_sure).performClick();
        assertFalse(gallery.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());

        gallery.onClickItem(item(gallery, 7), gallery.findViewById(R.id.deco_pager));
        settle();
        assertEquals("gallery", decode(shown(gallery.gifView.getRes())));
        gallery.findViewById(R.id.tv_sure).performClick();
        assertTrue(gallery.isFinishing());
        assertEquals(200, shadowOf(gallery).getResultCode());
        shadowOf(result).receiveResult(new Intent(result, DecorationActivity.class), 200, shadowOf(gallery).getResultIntent());
        assertEquals(7, result.selectedDecoration.id);
        assertEquals("gallery", decode(shown(result.gifImageView.getRes())));
    }

    @Test
    public void ownPictureIsCroppedIntoTheBackground() throws Exception {
        CreateResultActivity result = create(0, R.id.edit_text, "my picture");
        DecorationActivity gallery = openGallery(result, R.id.a_CreateResult_EditDecoration_btn);
        gallery.onClickItem(item(gallery, -2), gallery.findViewById(R.id.deco_pager));
        Intent pick = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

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
        assertEquals(100, shadowOf(crop).getResultCode());
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("key_result");
        Bitmap square = BitmapFactory.decodeFile(cropped);
        assertEquals(400, square.getWidth());
        assertEquals(400, square.getHeight());

        shadowOf(gallery).receiveResult(cropIntent, 100, shadowOf(crop).getResultIntent());
        settle();
        assertEquals(0, gallery.selectedItem.id);
        Bitmap decorated = shown(gallery.gifView.getRes());
        assertEquals(0xFF3366AA, decorated.getPixel(2, 2));
        assertEquals("my picture", decode(decorated));
        gallery.findViewById(R.id.tv_sure).performClick();
        shadowOf(result).receiveResult(new Intent(result, DecorationActivity.class), 200, shadowOf(gallery).getResultIntent());
        assertEquals("my picture", decode(shown(result.gifImageView.getRes())));
    }
}
