// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.datamatrix;

public final class EncoderContext {
    public final String msg;
    public final StringBuilder codewords = new StringBuilder();
    public SymbolShapeHint shape;
    public SymbolInfo symbolInfo;
    public int pos;
    public int newEncoding = -1;
    public int skipAtEnd;

    public EncoderContext(String msg) {
        this.msg = msg;
    }

    public boolean hasMoreCharacters() {
        return pos < msg.length() - skipAtEnd;
    }

    public char getCurrentChar() {
        return msg.charAt(pos);
    }

    public void writeCodeword(char c) {
        codewords.append(c);
    }

    public void updateSymbolInfo(int len) {
        throw new UnsupportedOperationException();
    }
}
