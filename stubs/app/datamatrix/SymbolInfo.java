// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.datamatrix;

public class SymbolInfo {
    public int dataCapacity;
    public int errorCodewords;
    public int rsBlockError;
    public int matrixWidth;
    public int matrixHeight;

    public static SymbolInfo lookup(int dataCodewords, SymbolShapeHint shape) {
        throw new UnsupportedOperationException();
    }

    public int getInterleavedBlockCount() {
        return 1;
    }

    public int getDataLengthForInterleavedBlock(int index) {
        return dataCapacity;
    }

    public int getHorizontalDataRegions() {
        return 1;
    }

    public int getVerticalDataRegions() {
        return 1;
    }
}
