/*
 * Callback receiving a tapped DecorationItem and the tile view showing it.
 */
package com.tech.qr.decoration.adapter;

import android.view.View;

import decoration.DecorationItem;

public interface ItemClickListener {
    void onClickItem(DecorationItem item, View view);
}
