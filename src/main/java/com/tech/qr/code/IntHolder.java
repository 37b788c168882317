/*
 * Mutable box for one int, read and written through its public field.
 */
package com.tech.qr.code;

public final class IntHolder {
    public int value;
}
