// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (tracking of pop-up item clicks).
package app.popup;

public final class ItemClickCallback {
    public ItemClickCallback(int kind) {
    }
}
