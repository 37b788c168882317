package qr.finder;

import com.google.zxing.oned.OneDReader;

/**
 * Base reader holding counter and rounding-error buffers, with helpers that adjust
 * counts and check the proportions of a finder pattern.
 */
public abstract class FinderScanner extends OneDReader
{
    public final int[] crossCheckStates = new int[4];

    public final int[] stateCountsBuffer = new int[8];

    public final float[] centersA = new float[4];
    public final float[] centersB = new float[4];

    /**
     * Each is half of the 8-slot buffer, so both arrays hold four counts.
     */
    public final int[] stateCountsA = new int[stateCountsBuffer.length / 2];
    public final int[] stateCountsB =  new int[stateCountsBuffer.length / 2];

    /**
     * Decrements the count whose matching value in centers is the smallest.
     */
    public static void decrementMinIndex(float[] centers, int[] counts)
    {
        int min = 0;
        float sortKey = centers[0];
        // Scans counts.length entries, so centers must be at least that long; on ties the lowest
        // index is kept.
        for (int i = 1; i < counts.length; i++)
        {
            float alt = centers[i];
            if (alt < sortKey)
            {
                sortKey = alt;
                min = i;
            }
        }
        counts[min]--;
    }

    /**
     * Increments the count whose matching value in centers is the largest.
     */
    public static void incrementMaxIndex(float[] centers, int[] counts)
    {
        int max = 0;
        float sortKey = centers[0];
        // The strict comparison keeps the first maximum on ties.
        for (int i = 1; i < counts.length; i++)
        {
            float alt = centers[i];
            if (alt > sortKey)
            {
                sortKey = alt;
                max = i;
            }
        }
        counts[max]++;
    }

    /**
     * @param stateCount the four counts to check
     * @return true iff the first two counts make up between 19/24 and 25/28 of all four
     *         and the largest count is less than ten times the smallest
     */
    public static boolean isFinderPattern(int[] stateCount)
    {
        int totalModuleSize = stateCount[0] + stateCount[1];
        // Example: {10,10,3,2} gives 20/25 = 0.8, inside 19/24 to 25/28. All zeros give 0/0 = NaN,
        // which fails the range check.
        float moduleSize = (float) totalModuleSize / (stateCount[2] + totalModuleSize + stateCount[3]);

        if (!(moduleSize >= 0.7916667f && moduleSize <= 0.89285713f))
        {
            return false;
        }

        int sizeMax = Integer.MIN_VALUE;
        int sizeMin = Integer.MAX_VALUE;
        for (int s : stateCount)
        {
            if (s > sizeMax)
            {
                sizeMax = s;
            }
            if (s < sizeMin)
            {
                sizeMin = s;
            }
        }

        // A zero count makes the bound zero, so the pattern is rejected; {10,10,3,2} passes since
        // 10 < 20.
        return sizeMax < 10 * sizeMin;
    }
}
