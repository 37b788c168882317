/*
 * Holds one payload in data whose type depends on mode, reusing byteOffset and bitOffset for each
 * mode's needs. The byte-array constructor gives mode 0, a most-significant-first bit reader where
 * readBits advances the byteOffset/bitOffset cursor and available reports bits left. Mode 3 holds
 * a height-by-width byte grid indexed [y][x], with byteOffset as width and bitOffset as height,
 * edited by the setMatrix methods and printed by toString. toResult instead treats data as a
 * String and copies both offsets into a BillingResult.
 */
package app.bitstream;

import app.core.BillingResult;

import java.io.Serializable;

public final class BitSource {
    public final int mode;
    public Serializable data;
    public int bitOffset;
    public int byteOffset;

    public BitSource(byte[] bytes) {
        this.mode = 0;
        this.data = bytes;
    }

    /**
     * Unread bits are (length - byteOffset) * 8 - bitOffset, e.g. 4 bytes at byteOffset 1 and
     * bitOffset 2 give 22.
     */
    public final int available() {
        return (((byte[]) this.data).length - this.byteOffset) * 8 - this.bitOffset;
    }

    /**
     * Maps byteOffset to responseCode and bitOffset to subCode; data must hold a String here or
     * the cast fails.
     */
    public final BillingResult toResult() {
        BillingResult result = new BillingResult();
        result.responseCode = this.byteOffset;
        result.subCode = this.bitOffset;
        result.debugMessage = (String) this.data;
        return result;
    }

    public final byte getMatrixByte(int x, int y) {
        return ((byte[][]) this.data)[y][x];
    }

    /**
     * Reads 1 to 32 bits, no more than available, most significant first. With bitOffset 3 and
     * numBits 10, the first step takes the low 5 bits of the current byte and moves on; the tail
     * then takes the next byte's top 5 bits and leaves bitOffset at 5.
     */
    public final int readBits(int numBits) {
        if (numBits <= 0 || numBits > 32 || numBits > available()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int bitOffset = this.bitOffset;
        int result = 0;
        byte[] bytes = (byte[]) this.data;
        if (bitOffset > 0) {
            int bitsLeft = 8 - bitOffset;
            int toRead = numBits < bitsLeft ? numBits : bitsLeft;
            int bitsToNotRead = bitsLeft - toRead;
            // The mask covers toRead bits starting bitsToNotRead up from the bottom of the current
            // byte.
            int mask = (255 >> (8 - toRead)) << bitsToNotRead;
            int byteOffset = this.byteOffset;
            result = (mask & bytes[byteOffset]) >> bitsToNotRead;
            numBits -= toRead;
            // Finishing a byte resets bitOffset and advances byteOffset so the whole-byte loop
            // starts aligned.
            if ((this.bitOffset = bitOffset + toRead) == 8) {
                this.bitOffset = 0;
                byteOffset++;
                this.byteOffset = byteOffset;
            }
        }
        if (numBits > 0) {
            // Whole bytes shift in 8 bits at a time; & 0xff stops negative bytes from
            // sign-extending into result.
            for (; numBits >= 8; numBits -= 8) {
                int byteOffset = this.byteOffset;
                result = (result << 8) | (bytes[byteOffset] & 0xff);
                this.byteOffset = byteOffset + 1;
            }
            if (numBits > 0) {
                int bitsToNotRead = 8 - numBits;
                // Keeps the top numBits of the next byte below the bits read so far; byteOffset
                // stays put since that byte is only partly used.
                int value = ((bytes[this.byteOffset] & ((255 >> bitsToNotRead) << bitsToNotRead)) >> bitsToNotRead) | (result << numBits);
                this.bitOffset += numBits;
                return value;
            }
        }
        return result;
    }

    /**
     * Grid writes go row first, data[y][x], matching getMatrixByte.
     */
    public final void setMatrixByte(int x, int y, byte value) {
        ((byte[][]) this.data)[y][x] = value;
    }

    /**
     * Keeps only the low 8 bits of value.
     */
    public final void setMatrixInt(int x, int y, int value) {
        ((byte[][]) this.data)[y][x] = (byte) value;
    }

    /**
     * Stores true as 1 and false as 0, the two values toString prints as digits.
     */
    public final void setMatrixBool(int x, int y, boolean value) {
        ((byte[][]) this.data)[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Mode 3 prints each row on its own line, cells as " 0", " 1" or two spaces for any other
        // value; other modes fall back to Object.toString.
        switch (this.mode) {
            case 3:
                StringBuilder sb = new StringBuilder((this.byteOffset * 2 * this.bitOffset) + 2);
                for (int y = 0; y < this.bitOffset; y++) {
                    byte[] row = ((byte[][]) this.data)[y];
                    for (int x = 0; x < this.byteOffset; x++) {
                        byte b = row[x];
                        if (b == 0) {
                            sb.append(" 0");
                        } else if (b != 1) {
                            sb.append("  ");
                        } else {
                            sb.append(" 1");
                        }
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Mode 2 leaves data null and both offsets 0; any other mode starts with an empty 256-slot
     * BitSource array and zero offsets.
     */
    public BitSource(int mode) {
        this.mode = mode;
        switch (mode) {
            case 2:
                return;
            default:
                this.data = new BitSource[256];
                this.byteOffset = 0;
                this.bitOffset = 0;
                return;
        }
    }

    /**
     * Mode 3 allocates a zeroed height-by-width grid. Other modes keep no data, store width in
     * byteOffset and height & 7 in bitOffset, using 8 when height is a multiple of 8: height 12
     * gives 4, height 16 gives 8.
     */
    public BitSource(int width, int height, int mode) {
        this.mode = mode;
        switch (mode) {
            case 3:
                this.data = new byte[height][width];
                this.byteOffset = width;
                this.bitOffset = height;
                return;
            default:
                this.data = null;
                this.byteOffset = width;
                int remainder = height & 7;
                this.bitOffset = remainder == 0 ? 8 : remainder;
                return;
        }
    }
}
