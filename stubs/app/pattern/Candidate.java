// Stand-in for ZXing's FinderPattern with its fields, as QrCodeReader reads them.
package app.pattern;

import app.barcode.Point;

public class Candidate extends Point {
    public final float estimatedModuleSize;
    public final int count;
    public Candidate(float x, float y, float estimatedModuleSize, int count) { super(x, y); this.estimatedModuleSize = estimatedModuleSize; this.count = count; }
}
