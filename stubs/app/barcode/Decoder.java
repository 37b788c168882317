// Stand-in for ZXing's Reader as the own decoder copy app.qr.decoder.QrCodeReader declares it.
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import java.util.AbstractMap;

public interface Decoder {
    Result decode(BinaryBitmap image, AbstractMap hints) throws Exception;
    void reset();
}
