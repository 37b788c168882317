package app.render;

/** Colour of one module of the code matrix, by its value (see app.scan.ScreenUtil.load). */
public interface FieldTextWatcher {
    int colorOf(byte value);
}
