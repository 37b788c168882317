package attrs;

import com.tech.qr.R;

/** Styleable attribute sets of the app's views. ScanView: 0 the scan-bar bitmap. */
public final class StyleableAttrs {
    public static final int[] ScanView = R.styleable.ScanView;

    private StyleableAttrs() {
    }
}
