package app.task;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The formats the scanner reads: primary the 2D codes, secondary the product and 1D barcodes.
 * UPC-A is read as EAN-13 with a leading 0, so it counts as a product barcode.
 */
public final class DecodeFormats {
    public static final Collection<BarcodeFormat> primary = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));
    public static final Collection<BarcodeFormat> secondary = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF, BarcodeFormat.CODABAR));

    private DecodeFormats() {
    }
}
