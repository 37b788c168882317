// Stand-in for ZXing's BitMatrix with width and height as fields, as QrCodeReader reads them (it wraps the ZXing matrix).
package app.bitstream;

import app.barcode.FormatFailedException;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;

public class BitMatrix {
    public final com.google.zxing.common.BitMatrix matrix;
    public final int width;
    public final int height;
    public BitMatrix(com.google.zxing.common.BitMatrix matrix) { this.matrix = matrix; this.width = matrix.getWidth(); this.height = matrix.getHeight(); }
    public BitMatrix(int width, int height) { this(new com.google.zxing.common.BitMatrix(width, height)); }
    /**
     * ZXing's NotFoundException from getBlackMatrix comes out as the one shared
     * FormatFailedException.
     */
    public static BitMatrix of(BinaryBitmap image) { try { return new BitMatrix(image.getBlackMatrix()); } catch (NotFoundException e) { throw FormatFailedException.INSTANCE; } }
    public boolean get(int x, int y) { return matrix.get(x, y); }
    public void set(int x, int y) { matrix.set(x, y); }
    public int[] getTopLeftOnBit() { return matrix.getTopLeftOnBit(); }
    public int[] getBottomRightOnBit() { return matrix.getBottomRightOnBit(); }
}
