/*
 * Pairs a byte array with a bit count, either wrapping given bytes or allocating empty capacity.
 */
package qrcode.version;

public final class BitBuffer {

    public final byte[] bytes;
    public int bitLength;

    public BitBuffer(int bitLength, byte[] bytes) {
        this.bitLength = bitLength;
        this.bytes = bytes;
    }

    public BitBuffer(int capacity) {
        bytes = new byte[capacity];
        bitLength = 0;
    }

}
