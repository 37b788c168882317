// Stand-in for ZXing's QR Version with its values as fields, as QrCodeReader reads them (it wraps the ZXing version).
package app.qr.model;

public class Version {
    public static final int[] VERSION_TABLE = new int[0];
    public final int versionNumber;
    public final int[] alignmentCenters;
    public Version(com.google.zxing.qrcode.decoder.Version v) { versionNumber = v.getVersionNumber(); alignmentCenters = v.getAlignmentPatternCenters(); }
    public static Version getVersionForNumber(int number) { return new Version(com.google.zxing.qrcode.decoder.Version.getVersionForNumber(number)); }
}
