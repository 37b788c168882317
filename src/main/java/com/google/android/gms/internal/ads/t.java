package com.google.android.gms.internal.ads;

/**
 * A calendar day (b year, c month 1-12, d day of month), written "year-month-day". Kind 3 is the
 * only kind the app makes.
 */
public final class t {
    public final int a;
    public int b;
    public int c;
    public int d;

    public t(int kind) {
        this.a = kind;
    }

    /** True when both name the same day. */
    public final boolean a(t other) {
        return other != null && b == other.b && c == other.c && d == other.d;
    }

    /** Reads a day written by toString; text that does not parse leaves the fields unchanged. */
    public final void b(String text) {
        String[] parts = text == null ? new String[0] : text.split("-");
        if (parts.length != 3) {
            return;
        }
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            b = year;
            c = month;
            d = day;
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public final String toString() {
        return b + "-" + c + "-" + d;
    }
}
