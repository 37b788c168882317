// Stand-in for ZXing's GridSampler as QrCodeReader calls it.
package app.log;

import app.barcode.FormatFailedException;
import app.bitstream.BitMatrix;
import app.bitstream.PerspectiveTransform;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.GridSampler;

public class LogUtil {
    /**
     * GridSampler's NotFoundException comes out as the shared FormatFailedException.
     */
    public static BitMatrix sampleGrid(BitMatrix image, int width, int height, PerspectiveTransform transform) { try { return new BitMatrix(GridSampler.getInstance().sampleGrid(image.matrix, width, height, transform.transform)); } catch (NotFoundException e) { throw FormatFailedException.INSTANCE; } }
}
