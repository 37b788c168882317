/*
 * Supplies the decoration catalogue and the gallery's tile list, and unpacks each decoration's
 * asset zip into the cache on a single background thread. The constructor queues unpackAll as the
 * executor's first task, so anything submitted to the same executor later runs after the
 * unpacking. Each item's fileName serves as both the asset name and the cache subfolder, and copy
 * streams every zip entry into that folder.
 */
package render;

import android.content.res.AssetManager;

import com.tech.qr.R;
import com.tech.qr.base.BassApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.scan.ScanHelper;
import app.ui.AppDirs;
import decoration.DecorationItem;

/**
 * The decoration manager (decoration.DecorationManager and resource.ResourceManager are this class
 * under the names their screens use; one instance, ResourceManager.getInstance()). Renders run on
 * one background thread, after the asset zips have been unpacked there.
 */
public class RenderHost {
    /**
     * A single thread runs tasks in submission order, so unpacking never overlaps a render queued
     * on this executor.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean enabled = true;

    protected RenderHost() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                unpackAll();
            }
        });
    }

    /** The catalogue (ScanHelper's twelve decorations). */
    public ArrayList<DecorationItem> getDecorations() {
        // A new list is returned on each call, so a caller can add tiles to it without changing
        // ScanHelper's list.
        return new ArrayList<DecorationItem>(ScanHelper.getDecorations());
    }

    /** The gallery's tiles: pick a picture (-2), the plain code (-1), then the catalogue. */
    public ArrayList<DecorationItem> loadItems() {
        ArrayList<DecorationItem> items = new ArrayList<>();
        DecorationItem pick = new DecorationItem();
        pick.id = -2;
        pick.type = -2;
        pick.icon = R.drawable.icon_deco_pick;
        items.add(pick);
        DecorationItem plain = new DecorationItem();
        plain.id = -1;
        plain.useDefault = true;
        plain.icon = R.drawable.icon_deco_default;
        items.add(plain);
        items.addAll(getDecorations());
        return items;
    }

    /** Unpacks each catalogue zip from the assets to {@code <cacheDir>/.decoration/<fileName>/}. */
    public void unpackAll() {
        AssetManager assets = BassApplication.instance.getAssets();
        for (DecorationItem item : getDecorations()) {
            File dir = new File(AppDirs.cacheDir + "/.decoration/" + item.fileName);
            // data.json marks a finished unpack; a folder without it, for example one left half
            // done, is unpacked again over what is already there.
            if (new File(dir, "data.json").exists()) {
                continue;
            }
            dir.mkdirs();
            try (ZipInputStream zip = new ZipInputStream(assets.open(item.fileName))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File out = new File(dir, entry.getName());
                    // Directory entries are skipped, since mkdirs creates folders as needed, and
                    // so are entries whose canonical path falls outside the item's folder, such as
                    // ../x.
                    if (entry.isDirectory() || !out.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                }
            } catch (Exception e) {
                // A failing zip is only reported, and the loop goes on with the next item.
                e.printStackTrace();
            }
        }
    }

    static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        // The loop stops when read returns -1 at the end of the entry, or 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
