// Stand-in for Play Billing's internal immutable collection base (R8 name).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class o_2 extends AbstractList<Object> {
}
