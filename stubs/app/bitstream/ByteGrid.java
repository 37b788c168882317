// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.bitstream;

public final class ByteGrid {
    public final int width;
    public final int height;
    private final byte[] cells;

    public ByteGrid(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.cells = new byte[width * height];
    }

    public void setMatrixBool(int x, int y, boolean value) {
        cells[y * width + x] = (byte) (value ? 1 : 0);
    }

    public int getMatrixByte(int x, int y) {
        return cells[y * width + x];
    }
}
