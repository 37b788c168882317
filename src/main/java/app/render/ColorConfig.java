package app.render;

/**
 * The six colours of a code: 0 light data module -> background, 1 dark data module -> foreground,
 * 2 finder outer ring -> border, 3 finder centre -> highlight, 4 other dark function module ->
 * shadow, 5 light function module -> overlay. Default black on white.
 */
public class ColorConfig implements FieldTextWatcher {
    public int backgroundColor = -1;
    public int foregroundColor = -16777216;
    public int borderColor = -16777216;
    public int shadowColor = -16777216;
    public int highlightColor = -16777216;
    public int overlayColor = -1;

    @Override
    public int colorOf(byte value) {
        switch (value) {
            case 0:
                return backgroundColor;
            case 1:
                return foregroundColor;
            case 2:
                return borderColor;
            case 3:
                return highlightColor;
            case 4:
                return shadowColor;
            default:
                return overlayColor;
        }
    }
}
