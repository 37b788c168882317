// Stand-in for ZXing's DecoderResult with its values as fields, as QrCodeReader reads them.
package app.bitstream;

import app.qr.model.MirroredMeta;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

public class DecodeResult {
    public final String text;
    public final Object rawBytes;
    public final Object byteSegments;
    public final String ecLevel;
    public final int structuredAppendParity;
    public final int structuredAppendSequenceNumber;
    public final Object other;
    /**
     * A mirrored QRCodeDecoderMetaData from getOther() becomes a new MirroredMeta; other values
     * pass through unchanged.
     */
    public DecodeResult(DecoderResult r) { text = r.getText(); rawBytes = r.getRawBytes(); byteSegments = r.getByteSegments(); ecLevel = r.getECLevel(); structuredAppendParity = r.getStructuredAppendParity(); structuredAppendSequenceNumber = r.getStructuredAppendSequenceNumber(); other = r.getOther() instanceof QRCodeDecoderMetaData && ((QRCodeDecoderMetaData) r.getOther()).isMirrored() ? new MirroredMeta() : r.getOther(); }
}
