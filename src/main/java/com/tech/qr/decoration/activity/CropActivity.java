/*
 * Lets the user choose a region of an image shown in a CropView and returns it to the caller as a
 * 400 by 400 PNG file. onCreate loads the image path from the "key_data" extra into the view. A
 * click on one of two views finishes with result code 200 and an empty intent. A click on the
 * other resamples the crop frame from the source bitmap, saves it to the cache directory and
 * finishes with code 100 and the file path under "key_result". Both entry points go through lazily
 * built AOP invokers before the real handlers run.
 */
package com.tech.qr.decoration.activity;

import aop.AopInvoker;
import app.ads2.AdsUtils;
import app.ui.AppDirs;
import invoke.OriginalInvoke;
import app.qr.dispatch.ActionHandler;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tech.qr.base.BaseActivity;
import com.tech.qr.decoration.view.CropView;

import java.io.File;

public class CropActivity extends BaseActivity implements View.OnClickListener {

    public CropView cropView;
    /**
     * Each invoker is built on first use by its entry method; volatile lets the double-checked
     * locking there hand a fully configured invoker to other threads.
     */
    public volatile AopInvoker createInvoker;
    public volatile AopInvoker clickInvoker;

    // Routes the click through the AOP invoker, which then calls the $$AndroidAOP method.
    @Override
    public void onClick(View view) {
        // The unsynchronized check skips the lock once the invoker exists; the second check inside
        // the lock stops two threads from each building one.
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_CropActivity$Invokeef112d8e533df5f1305d585cc95005a8",
                            CropActivity.class, "onClick", "onClick$$ff9f72d95665ad09c08511d685bb1b28$$AndroidAOP",
                            this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new OriginalInvoke(7));
                    // The field is assigned only after every setting is made, so any thread that
                    // sees it non-null through the volatile read sees it complete.
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.execute(new Object[]{view});
    }

    public final void onClick$$ff9f72d95665ad09c08511d685bb1b28$$AndroidAOP(View v) {
        switch (v.getId()) {
            // Code 200 carries no path, so the caller can tell it apart from a finished crop (code
            // 100); DecorationActivity acts only on 100.
            case 2131296474:
                setResult(200, new Intent());
                finish();
                break;
            case 2131296475:
                // Nothing is produced while no image is loaded, for example after a launch without
                // "key_data"; the activity then stays open.
                if (cropView.bitmap == null) break;
                // The output is always 400 by 400, so a crop frame with a different aspect ratio
                // is stretched to fit.
                Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
                // Maps the crop frame from view coordinates back onto the source bitmap.
                float scale = cropView.bitmap.getWidth() / (cropView.imageRight - cropView.imageLeft);
                // One scale, the bitmap width over the displayed image width, serves both axes,
                // which assumes the image is drawn with its aspect ratio kept. Example: an
                // 800-pixel-wide bitmap shown 400 units wide gives scale 2, and a frame starting
                // 50 units right of imageLeft gives src.left 100.
                Rect src = new Rect((int) ((cropView.cropLeft - cropView.imageLeft) * scale),
                        (int) ((cropView.cropTop - cropView.imageTop) * scale),
                        (int) ((cropView.cropRight - cropView.imageLeft) * scale),
                        (int) ((cropView.cropBottom - cropView.imageTop) * scale));
                Rect dst = new Rect(0, 0, 400, 400);
                Canvas canvas = new Canvas(bitmap);
                // Clears any state left on the shared paint by earlier use, so only the plain
                // bitmap pixels are copied.
                cropView.paint.reset();
                canvas.drawBitmap(cropView.bitmap, src, dst, cropView.paint);
                // The timestamp gives each crop its own file, so a new crop does not overwrite a
                // path the caller may still hold.
                String fName = AppDirs.getCacheDir() + File.separator + "crop" + System.currentTimeMillis() + ".png";
                AdsUtils.saveBitmapToFile(bitmap, fName);
                Intent intent = new Intent();
                intent.putExtra("key_result", fName);
                // DecorationActivity waits for code 100 with "key_result" on request 2 before
                // loading the cropped image.
                setResult(100, intent);
                finish();
                break;

        }
    }

    // Routes onCreate through the AOP invoker, which then calls the $$AndroidAOP method.
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (createInvoker == null) {
            synchronized (this) {
                if (createInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_decoration_activity_CropActivity$Invokef56a28d20fbd72424b207b3418474039",
                            CropActivity.class, "onCreate", "onCreate$$49a8c888d283abd362c3cb4a218114e3$$AndroidAOP",
                            this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ActivityLifecycleTrackMatch"};
                    invoker.argClasses = new Class[]{Bundle.class};
                    invoker.argNames = new String[]{"savedInstanceState"};
                    invoker.returnType = void.class;
                    invoker.setOriginalInvoke(new ActionHandler(7));
                    createInvoker = invoker;
                }
            }
        }
        createInvoker.execute(new Object[]{bundle});
    }

    public final void onCreate$$49a8c888d283abd362c3cb4a218114e3$$AndroidAOP(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and the view lookups.
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        cropView = findViewById(2131296364);
        // Both views route to onClick, which tells them apart by id.
        findViewById(2131296474).setOnClickListener(this);
        findViewById(2131296475).setOnClickListener(this);
        // Each check guards a launch without extras; without the key the view keeps no bitmap and
        // the crop click does nothing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("key_data")) {
            cropView.setSrc(getIntent().getExtras().getString("key_data"));
        }
    }

}
