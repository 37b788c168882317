// Stand-in for ZXing's AlignmentPatternFinder (package-private there) as AdsHolder's unused
// detector helper reads it; no job reaches it (the camera and picture paths use ZXing's readers).
package u1;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final BitMatrix a;
    public final List<AlignmentPattern> b = new ArrayList<>();
    public final int c;
    public final int d;
    public final int e;
    public final int f;

    public b_2(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.a = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
    }

    public boolean a(int[] stateCount) {
        return false;
    }

    public AlignmentPattern b(int y, int x, int[] stateCount) {
        return null;
    }
}
