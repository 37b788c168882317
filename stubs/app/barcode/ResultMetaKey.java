// Stand-in for ZXing's ResultMetadataType keys under the names QrCodeReader uses.
package app.barcode;

import com.google.zxing.ResultMetadataType;

public class ResultMetaKey {
    public static final ResultMetadataType BYTE_SEGMENTS = ResultMetadataType.BYTE_SEGMENTS;
    public static final ResultMetadataType ERROR_CORRECTION_LEVEL = ResultMetadataType.ERROR_CORRECTION_LEVEL;
    public static final ResultMetadataType STRUCTURED_APPEND_SEQUENCE = ResultMetadataType.STRUCTURED_APPEND_SEQUENCE;
    public static final ResultMetadataType STRUCTURED_APPEND_PARITY = ResultMetadataType.STRUCTURED_APPEND_PARITY;
}
