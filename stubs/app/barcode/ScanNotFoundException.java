// Stand-in for ZXing's FormatException as QrCodeReader throws it for a bad dimension or version.
package app.barcode;

public class ScanNotFoundException extends RuntimeException {
    public static ScanNotFoundException create() { return new ScanNotFoundException(); }
}
