package app.errors;

/** A quoted-printable value with a broken escape. */
public class QuotedPrintableException extends Exception {
    public QuotedPrintableException(String message) {
        super(message);
    }
}
