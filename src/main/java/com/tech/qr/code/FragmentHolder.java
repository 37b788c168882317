/*
 * Holds one final reference to a CreateHistoryFragment and does nothing else.
 */
package com.tech.qr.code;

public final class FragmentHolder {

    public final CreateHistoryFragment fragment;

    public FragmentHolder(CreateHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
