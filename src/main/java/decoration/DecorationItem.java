package decoration;

import app.spec.FileImageSpec;

/**
 * One decoration tile. deco., decor., model. and app.decoration.DecorationItem are this class
 * (imports pointed here). The Kotlin property names ScanHelper sets (imageRes, zipName, featured,
 * animated) are accessors of the fields below.
 */
public class DecorationItem {
    public int id;
    /** 0 the user's own picture (renders spec), -2 the "pick a picture" tile, 1 a catalogue item. */
    public int type = 1;
    /** Tile image: a drawable id (Integer) or a rendered Bitmap. */
    public Object icon;
    /** Asset zip; unpacked to {@code <cacheDir>/.decoration/<fileName>/}. */
    public String fileName;
    public String iconName;
    /** Locked unless subscribed. */
    public boolean isPro;
    public boolean isGif;
    /** The plain black-on-white code. */
    public boolean useDefault;
    public boolean selected;
    public boolean needAnimation;
    public FileImageSpec spec;

    public int getImageRes() {
        return icon instanceof Integer ? (Integer) icon : 0;
    }

    public void setImageRes(int res) {
        icon = res;
    }

    public String getZipName() {
        return fileName;
    }

    public void setZipName(String name) {
        fileName = name;
    }

    public boolean getFeatured() {
        return isPro;
    }

    public void setFeatured(boolean pro) {
        isPro = pro;
    }

    public boolean getAnimated() {
        return isGif;
    }

    public void setAnimated(boolean gif) {
        isGif = gif;
    }
}
