package app.ui;

/** Same as PermissionHelper (the permission dialogs read its pending state under this name). */
public class OnItemActionListener extends PermissionHelper {
}
