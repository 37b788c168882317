/*
 * Stores a growable sequence of bits packed into 32-bit ints, bit i sitting in word i / 32 at
 * position i & 31 counted from the least significant end. Appends go through ensureCapacity, which
 * widens the word array before any bit is written, and size tracks how many bits count. Readers
 * such as getBit, nextSet, nextUnset and isRange index that layout directly, while reverse
 * rebuilds the array so bit 0 and bit size-1 trade places.
 */
package app.bitstream;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    /**
     * Number of bits in use; setBit does not change it.
     */
    public int size;
    public int[] bits;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    /**
     * Writes only for a true bit; a false bit relies on that position already being clear and just
     * advances size.
     */
    public final void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int index = this.size;
            int word = index / 32;
            words[word] = (1 << (index & 31)) | words[word];
        }
        this.size++;
    }

    /**
     * Appends the low numBits of value, most significant first: appendBits(5, 3) appends 1, 0, 1,
     * and numBits 0 appends nothing.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        for (int remaining = numBits; remaining > 0; remaining--) {
            appendBit(((value >> (remaining - 1)) & 1) == 1);
        }
    }

    /**
     * Capacity in bits is words.length << 5; when short, grows to exactly ceil(required / 32)
     * words, e.g. required 33 with one word gives two, keeping existing words in place.
     */
    public final void ensureCapacity(int required) {
        int[] words = this.bits;
        if (required > words.length << 5) {
            int[] grown = new int[((required + 31) / 32)];
            System.arraycopy(words, 0, grown, 0, words.length);
            this.bits = grown;
        }
    }

    /**
     * Copies the word array so clone and original can change apart, and uses the two-int
     * constructor to skip a throwaway allocation.
     */
    @Override
    public final Object clone() {
        int[] copy = this.bits.clone();
        int size = this.size;
        BitArray bitArray = new BitArray(0, 0);
        bitArray.bits = copy;
        bitArray.size = size;
        return bitArray;
    }

    /**
     * Equal only when sizes match and the word arrays have the same length and contents; hashCode
     * reads the same two inputs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) obj;
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    /**
     * No check against size; an index past the word array throws ArrayIndexOutOfBoundsException.
     */
    public final boolean getBit(int index) {
        return ((1 << (index & 31)) & this.bits[index / 32]) != 0;
    }

    /**
     * Returns the first set index at or after from, or size when none exists or from >= size.
     */
    public final int nextSet(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        // Masks off positions below from in its word: from 35 lands in word 1 and clears positions
        // 0 to 2.
        int current = (~((1 << (from & 31)) - 1)) & this.bits[word];
        while (current == 0) {
            word++;
            int[] words = this.bits;
            if (word == words.length) {
                return this.size;
            }
            current = words[word];
        }
        // Word index times 32 plus the lowest set position, clamped so a set bit past size in the
        // last word is not reported.
        int result = Integer.numberOfTrailingZeros(current) + (word << 5);
        int limit = this.size;
        return result > limit ? limit : result;
    }

    /**
     * Same scan as nextSet over inverted words, returning the first clear index at or after from.
     */
    public final int nextUnset(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int word = from / 32;
        int current = (~((1 << (from & 31)) - 1)) & (~this.bits[word]);
        while (current == 0) {
            word++;
            int[] words = this.bits;
            if (word == words.length) {
                return this.size;
            }
            current = ~words[word];
        }
        // The clamp matters here: padding past size reads as clear after inversion, so a run of
        // set bits up to size would otherwise report an index beyond size.
        int result = Integer.numberOfTrailingZeros(current) + (word << 5);
        int limit = this.size;
        return result > limit ? limit : result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    /**
     * Rounds up to whole bytes: 9 bits gives 2.
     */
    public final int getSizeInBytes() {
        return (this.size + 7) / 8;
    }

    // True when no bit in [start, end) is set.
    public final boolean isRange(int start, int end) {
        // Rejects negative start, reversed bounds or an end past size; an empty range counts as
        // clear.
        if (end < start || start < 0 || end > this.size) {
            throw new IllegalArgumentException();
        }
        if (end != start) {
            int last = end - 1;
            int firstWord = start / 32;
            int lastWord = last / 32;
            for (int word = firstWord; word <= lastWord; word++) {
                int lastBit = 31;
                int firstBit = word > firstWord ? 0 : start & 31;
                if (word >= lastWord) {
                    lastBit = last & 31;
                }
                // (2 << lastBit) - (1 << firstBit) sets positions firstBit through lastBit, e.g. 3
                // and 5 give 0b111000; for lastBit 31, 2 << 31 wraps to 0 and the difference still
                // covers firstBit upward.
                if ((((2 << lastBit) - (1 << firstBit)) & this.bits[word]) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each used word is bit-reversed and stored at the mirrored word index, then the array is
     * shifted down to drop padding.
     */
    public final void reverse() {
        int[] reversed = new int[this.bits.length];
        int last = (this.size - 1) / 32;
        int count = last + 1;
        for (int i = 0; i < count; i++) {
            long word = this.bits[i];
            // Swaps adjacent 1-, 2-, 4-, 8- and 16-bit groups in turn, which reverses all 32 bits;
            // the masks keep sign-extended bits of the long out.
            long swapped1 = ((word >> 1) & 0x55555555L) | ((word & 0x55555555L) << 1);
            long swapped2 = ((swapped1 >> 2) & 0x33333333L) | ((swapped1 & 0x33333333L) << 2);
            long swapped4 = ((swapped2 >> 4) & 0xf0f0f0fL) | ((swapped2 & 0xf0f0f0fL) << 4);
            long swapped8 = ((swapped4 >> 8) & 0xff00ffL) | ((swapped4 & 0xff00ffL) << 8);
            reversed[last - i] = (int) (((swapped8 >> 16) & 0xffffL) | ((swapped8 & 0xffffL) << 16));
        }
        int size = this.size;
        int totalBits = count << 5;
        // With size 40, count is 2 and totalBits 64, so the reversed data starts 24 bits up and
        // each word shifts right by 24, pulling low bits in from the next word.
        if (size != totalBits) {
            int shift = totalBits - size;
            int current = reversed[0] >>> shift;
            for (int i = 1; i < count; i++) {
                int next = reversed[i];
                reversed[i - 1] = (next << (32 - shift)) | current;
                current = next >>> shift;
            }
            reversed[last] = current;
        }
        this.bits = reversed;
    }

    /**
     * Sets a bit inside current capacity without growing the array or changing size.
     */
    public final void setBit(int index) {
        int[] words = this.bits;
        int word = index / 32;
        words[word] = words[word] | (1 << (index & 31));
    }

    /**
     * Renders X for set and . for clear with a space before every eighth bit, so 10 clear bits
     * become " ........ ..".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(this.size);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    /**
     * Allocates ceil(size / 32) zeroed words and counts all size bits as present and clear.
     */
    public BitArray(int size) {
        this.size = size;
        this.bits = new int[((size + 31) / 32)];
    }

    // Leaves the fields unset; used by clone().
    public BitArray(int i, int j) {
    }
}
