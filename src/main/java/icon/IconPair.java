package icon;

/** A tab button's two icons: selected (red) and normal. */
public final class IconPair {
    public final int selectedIcon;
    public final int normalIcon;

    public IconPair(int selectedIcon, int normalIcon) {
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
    }
}
