// Stand-in for ZXing's finder-pattern comparators (mode 1: furthest from the average module size first; mode 0: most confirmed first, then closest to the average).
package app.pattern;

import java.util.Comparator;

public class PointComparator implements Comparator<Candidate> {
    public final float average;
    public final int mode;
    public PointComparator(float average, int mode) { this.average = average; this.mode = mode; }
    public int compare(Candidate a, Candidate b) { float da = Math.abs(a.estimatedModuleSize - average), db = Math.abs(b.estimatedModuleSize - average); if (mode == 1) return Float.compare(db, da); return a.count != b.count ? b.count - a.count : Float.compare(da, db); }
}
