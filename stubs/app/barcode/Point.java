// Stand-in for ZXing's ResultPoint with its coordinates as fields, as QrCodeReader reads them.
package app.barcode;

import com.google.zxing.ResultPoint;

public class Point extends ResultPoint {
    public final float x;
    public final float y;
    public Point(float x, float y) { super(x, y); this.x = x; this.y = y; }
    public static void orderBest(ResultPoint[] patterns) { ResultPoint.orderBestPatterns(patterns); }
}
