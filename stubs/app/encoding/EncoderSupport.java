// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder; ZXing's DataMatrixWriter does that work).
package app.encoding;

public final class EncoderSupport {
    public static void illegalCharacter(char c) {
        throw new IllegalArgumentException("Illegal character: " + c);
    }

    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        return currentMode;
    }
}
