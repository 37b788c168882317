// Stand-in: part of ActionHandler's merged roles that no job of the app reaches (ActionHandler's inlined Data Matrix encoder placement; ZXing's DataMatrixWriter does that work).
package com.google.android.gms.internal.ads;

public final class n1_2 {
    public final int kind;
    public int a;
    public int b;
    public CharSequence c;
    public Object d;

    public n1_2(int kind) {
        this.kind = kind;
    }

    public void a(int row, int col, int pos, int bit) {
        throw new UnsupportedOperationException();
    }

    public void b(int row, int col, int pos) {
        throw new UnsupportedOperationException();
    }
}
