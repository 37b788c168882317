package util;

/** Runtime permissions the app asks for. */
public final class Permissions {
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
