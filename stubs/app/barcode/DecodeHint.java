// Stand-in for ZXing's DecodeHintType keys under the names QrCodeReader uses.
package app.barcode;

import com.google.zxing.DecodeHintType;

public class DecodeHint {
    public static final DecodeHintType PURE_BARCODE = DecodeHintType.PURE_BARCODE;
    public static final DecodeHintType TRY_HARDER = DecodeHintType.TRY_HARDER;
    public static final DecodeHintType NEED_RESULT_POINT_CALLBACK = DecodeHintType.NEED_RESULT_POINT_CALLBACK;
}
