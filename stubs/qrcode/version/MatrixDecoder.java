// Stand-in for ZXing's QR Decoder as QrCodeReader calls it.
package qrcode.version;

import app.barcode.FormatFailedException;
import app.bitstream.BitMatrix;
import app.bitstream.DecodeResult;
import com.google.zxing.ReaderException;
import com.google.zxing.qrcode.decoder.Decoder;
import java.util.AbstractMap;

public class MatrixDecoder {
    public final Decoder decoder = new Decoder();
    public MatrixDecoder(int unused) {}
    /**
     * Checksum errors become FormatFailedException here, unlike ZXing, which throws
     * ChecksumException.
     */
    public DecodeResult decode(BitMatrix bits, AbstractMap hints) { try { return new DecodeResult(decoder.decode(bits.matrix, hints)); } catch (ReaderException e) { throw FormatFailedException.INSTANCE; } }
}
