/*
 * Holds one sticker tile's icon, badge, tick and background views; DiyRecyclerViewAdapter fills
 * these fields right after inflation, not the constructor.
 */
package com.tech.qr.decoration.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class DecorationViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView badgeView;
    public ImageView checkView;
    public View backgroundView;

    public DecorationViewHolder(View itemView) {
        super(itemView);
    }
}
