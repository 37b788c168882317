package qr.finder;

import com.google.zxing.ResultPoint;

/**
 * A finder pattern found on a row: its value, counts and the points at its start and end.
 */
public final class FinderCandidate
{
    /**
     * Value of the pattern.
     * <br>Used as hashcode.
     */
    public final int index;

    /**
     * Start and end points of the pattern on its row.
     */
    public final ResultPoint[] centers;

    public final int[] stateCounts;

    public FinderCandidate(int index, int start, int end, int rowNumber, int[] counts)
    {
        this.index = index;

        // Keeps the caller's array itself, so later writes to that array show here.
        this.stateCounts = counts;

        float row = (float) rowNumber;
        this.centers = new ResultPoint[]
        {
            new ResultPoint(start, row),
            new ResultPoint(end, row)
        };
    }

    // Only compare the index, which is also the hashcode.
    @Override
    public boolean equals(Object o)
    {
        // Candidates with the same index are equal even if their points differ, so a hash set
        // keeps only the first one added.
        if (o instanceof FinderCandidate)
        {
            FinderCandidate that = (FinderCandidate) o;
            return this.index == that.index;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return index;
    }

}
