package app.spec;

import app.render.ColorConfig;
import util.DisplayUtil;

/**
 * Where a decoration puts the code on its picture: a width x height image, the code box of side
 * size at (left, top), turned by rotation degrees, with padding inside the box. The defaults are
 * those of an own picture (DecorationActivity sets only its path).
 */
public abstract class ImageLayout extends DisplayUtil {
    public String path;
    public int width = 420;
    public int height = 420;
    public int left = 70;
    public int top = 70;
    public int size = 280;
    public int padding = 10;
    public int rotation;
    public ColorConfig colors = new ColorConfig();

    public ColorConfig getColors() {
        return colors;
    }
}
