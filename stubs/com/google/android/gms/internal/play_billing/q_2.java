// Stand-in for Play Billing's internal immutable list (R8 name): m copies a collection, u is an empty one.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public abstract class q_2 extends o_2 {
    public static final o_2 u = new u_2(new Object[0]);

    public static q_2 m(Collection collection) {
        return new u_2(collection.toArray());
    }
}
