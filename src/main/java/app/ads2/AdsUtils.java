package app.ads2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.render.ColorConfig;
import app.spec.BackgroundConfig;
import app.spec.FgBgConfig;
import app.spec.GifConfig;
import app.spec.ImageLayout;
import app.spec.ImageSource;
import app.ui.AppDirs;
import config.AdConfig;

/** Writing pictures (files and the gallery) and reading a decoration's data.json. */
public class AdsUtils {

    /**
     * Saves bitmap as {@code DCIM/images/<name>.png}, adds it to the media store and returns its
     * path ("" when it cannot be written).
     */
    public static String saveImage(Context context, Bitmap bitmap, String name) {
        File dir = new File(AppDirs.dcimDir, "images");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        if (!write(bitmap, file, Bitmap.CompressFormat.PNG)) {
            return "";
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }

    /** Writes bitmap as a PNG file at path. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        return write(bitmap, new File(path), Bitmap.CompressFormat.PNG);
    }

    /** Writes bitmap as a JPEG file at path. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return write(bitmap, new File(path), Bitmap.CompressFormat.JPEG);
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A decoration's data.json as a render config. Keys: "type" (plain | image | center | gif),
     * "width", "height", "left", "top", "size", "padding", "rotation", "background" (picture or GIF
     * file in itemDir), "center" (picture under the modules), "dotScale", "roundDots" and "colors"
     * {"background", "foreground", "border", "shadow", "highlight", "overlay"} as "#RRGGBB".
     */
    public static AdConfig parseAdConfig(String json, String itemDir) throws JSONException {
        JSONObject data = new JSONObject(json);
        AdConfig config = new AdConfig(3, false);
        JSONObject colors = data.optJSONObject("colors");
        if (colors != null) {
            ColorConfig c = config.colors;
            c.backgroundColor = color(colors, "background", c.backgroundColor);
            c.foregroundColor = color(colors, "foreground", c.foregroundColor);
            c.borderColor = color(colors, "border", c.borderColor);
            c.shadowColor = color(colors, "shadow", c.shadowColor);
            c.highlightColor = color(colors, "highlight", c.highlightColor);
            c.overlayColor = color(colors, "overlay", c.overlayColor);
        }
        String type = data.optString("type", "plain");
        ImageLayout layout;
        if ("gif".equals(type)) {
            GifConfig gif = new GifConfig();
            gif.sourcePath = file(itemDir, data.optString("background", null));
            gif.dotScale = (float) data.optDouble("dotScale", 1);
            gif.roundDots = data.optBoolean("roundDots", false);
            layout = gif;
        } else if ("center".equals(type)) {
            FgBgConfig fgBg = new FgBgConfig();
            fgBg.centerImagePath = file(itemDir, data.optString("center", null));
            layout = fgBg;
        } else if ("image".equals(type)) {
            layout = new BackgroundConfig();
        } else {
            config.display = new ImageSource();
            return config;
        }
        layout.path = file(itemDir, data.optString("background", null));
        layout.width = data.optInt("width", layout.width);
        layout.height = data.optInt("height", layout.height);
        layout.left = data.optInt("left", layout.left);
        layout.top = data.optInt("top", layout.top);
        layout.size = data.optInt("size", layout.size);
        layout.padding = data.optInt("padding", layout.padding);
        layout.rotation = data.optInt("rotation", layout.rotation);
        layout.colors = config.colors;
        config.display = layout;
        return config;
    }

    private static int color(JSONObject colors, String key, int fallback) {
        String value = colors.optString(key, null);
        return value == null ? fallback : Color.parseColor(value);
    }

    private static String file(String dir, String name) {
        return name == null ? null : dir + File.separator + name;
    }
}
