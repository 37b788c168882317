// Stand-in for ZXing's FinderPatternFinder under the names QrCodeReader uses (it hands rows to the ZXing finder; refine never ends the scan early).
package app.ads;

import app.bitstream.BitMatrix;
import app.pattern.Candidate;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import java.util.ArrayList;

public class PatternScanner {
    public final Finder finder;
    public boolean refined;
    public Object possibleCenters = new ArrayList();
    public PatternScanner(BitMatrix image, int unused) { finder = new Finder(image.matrix); }
    /**
     * Unlike ZXing, whose finder keeps one possibleCenters list and updates it in place, this stub
     * replaces possibleCenters after each call with a fresh list of Candidate copies.
     */
    public boolean handlePattern(int row, int end, int[] counts) { boolean found = finder.handle(counts, row, end); ArrayList list = new ArrayList(); for (FinderPattern p : finder.centers()) list.add(new Candidate(p.getX(), p.getY(), p.getEstimatedModuleSize(), p.getCount())); possibleCenters = list; return found; }
    public boolean refine() { return false; }
    public static void clearCounts(int[] counts) { Finder.clear(counts); }
    public static boolean isFinderRatio(int[] counts) { return Finder.cross(counts); }
    public static final class Finder extends FinderPatternFinder {
        Finder(com.google.zxing.common.BitMatrix image) { super(image); }
        boolean handle(int[] counts, int row, int end) { return handlePossibleCenter(counts, row, end); }
        java.util.List<FinderPattern> centers() { return getPossibleCenters(); }
        static void clear(int[] counts) { doClearCounts(counts); }
        static boolean cross(int[] counts) { return foundPatternCross(counts); }
    }
}
