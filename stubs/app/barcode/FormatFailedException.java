// Stand-in for ZXing's NotFoundException as QrCodeReader's detector throws it (one shared instance).
package app.barcode;

public class FormatFailedException extends RuntimeException {
    public static final FormatFailedException INSTANCE = new FormatFailedException();
}
