// Stand-in for ZXing's QR Detector helpers (module size, alignment search) as QrCodeReader calls them.
package app.qr.decoder;

import app.barcode.FormatFailedException;
import app.barcode.Point;
import app.bitstream.BitMatrix;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import com.google.zxing.qrcode.detector.Detector;

/**
 * Wraps ZXing's Detector. computeModuleSize passes `to` twice, so it measures one span only, and a
 * missed alignment search throws FormatFailedException.
 */
public class DetectorHelper extends Detector {
    public DetectorHelper(BitMatrix image, int unused) { super(image.matrix); }
    public float computeModuleSize(Point from, Point to) { return calculateModuleSize(from, to, to); }
    public Point findFinderPattern(float moduleSize, float allowance, int x, int y) { try { AlignmentPattern p = findAlignmentInRegion(moduleSize, x, y, allowance); return new Point(p.getX(), p.getY()); } catch (NotFoundException e) { throw FormatFailedException.INSTANCE; } }
}
