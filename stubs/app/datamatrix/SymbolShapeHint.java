// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.datamatrix;

public enum SymbolShapeHint {
    FORCE_NONE
}
