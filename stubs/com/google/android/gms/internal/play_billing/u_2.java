// Stand-in for Play Billing's internal array-backed immutable list (R8 name); x is the empty list.
package com.google.android.gms.internal.play_billing;

public final class u_2 extends q_2 {
    public static final u_2 x = new u_2(new Object[0]);
    private final Object[] items;

    u_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
