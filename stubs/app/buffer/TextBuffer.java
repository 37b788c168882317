// Stand-in for okio's Buffer as ScanHelper.canonicalizeHost uses it (no job of the app reaches it).
package app.buffer;

public final class TextBuffer {
    private final StringBuilder text = new StringBuilder();

    public TextBuffer writeByte(int b) {
        text.append((char) b);
        return this;
    }

    public TextBuffer writeHex(int value) {
        text.append(Integer.toHexString(value));
        return this;
    }

    public String readText() {
        String s = text.toString();
        text.setLength(0);
        return s;
    }
}
