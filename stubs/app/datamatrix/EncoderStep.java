// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.datamatrix;

public final class EncoderStep implements Encoder {
    public final int mode;

    public EncoderStep(int mode) {
        this.mode = mode;
    }

    @Override
    public void encode(EncoderContext context) {
        throw new UnsupportedOperationException();
    }
}
