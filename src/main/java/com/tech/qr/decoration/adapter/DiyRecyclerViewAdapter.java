/*
 * Binds one page's DecorationItem list to 80dp sticker tiles in a grid. Each bind sets the icon,
 * icon size, badge, tick and background from the item, attaches a DiyTileClickListener holding
 * this adapter, the position and the holder, and plays an entrance animation once.
 * DiyViewPaperAdapter supplies items and pagerHost, which the click listener reads.
 */
package com.tech.qr.decoration.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.qr.R;

import java.util.ArrayList;

import decoration.DecorationItem;
import util.DisplayUtil;
import wrapper.AdResponseWrapper;

public class DiyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The click listener casts its owner to DiyViewPaperAdapter to reach the activity; null until
     * the pager adapter sets it.
     */
    public AdResponseWrapper pagerHost;
    /**
     * Raw list; each element is cast to DecorationItem when read.
     */
    public ArrayList items = new ArrayList<>();
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DecorationViewHolder vh = (DecorationViewHolder) holder;

        // The icon is either a drawable resource id or a Bitmap; any other value sets nothing, so
        // a recycled tile keeps its previous image.
        Object image = ((DecorationItem)items.get(position)).icon;
        if (image instanceof Integer) {
            vh.iconView.setImageResource((Integer) image);
        } else if (image instanceof Bitmap) {
            vh.iconView.setImageBitmap((Bitmap) image);
        }

        // items of type -2 get a smaller icon
        boolean smallIcon = ((DecorationItem)items.get(position)).type == -2;
        // Requires the icon's parent to be a FrameLayout; the params are edited in place and set
        // again so the new size applies.
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) vh.iconView.getLayoutParams();
        if (smallIcon) {
            iconParams.width = (int) DisplayUtil.dpToPx(24);
            iconParams.height = (int) DisplayUtil.dpToPx(24);
        } else {
            iconParams.width = (int) DisplayUtil.dpToPx(48);
            iconParams.height = (int) DisplayUtil.dpToPx(48);
        }
        vh.iconView.setLayoutParams(iconParams);

        boolean hasBadge = ((DecorationItem)items.get(position)).isPro;
        vh.badgeView.setVisibility(hasBadge ? View.VISIBLE : View.GONE);

        boolean hasCheck = ((DecorationItem)items.get(position)).selected;
        vh.checkView.setVisibility(hasCheck ? View.VISIBLE : View.GONE);

        boolean isHighlight = ((DecorationItem)items.get(position)).selected;
        // The selected flag drives both the tick and which of two background drawables the tile
        // uses.
        vh.backgroundView.setBackgroundResource(isHighlight ? 2131230875 : 2131230876);

        holder.itemView.setOnClickListener(new DiyTileClickListener(this, position, holder));

        boolean needAnimation = ((DecorationItem)items.get(position)).needAnimation;
        if (needAnimation) {
            AnimationSet animation = new AnimationSet(false);
            AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
            ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            animation.addAnimation(alphaAnim);
            animation.addAnimation(scaleAnim);

            animation.setDuration(250);
            animation.setStartOffset(100);

            // Fades and scales the tile up from its centre over 250 ms after a 100 ms delay, then
            // clears the item's flag so a rebind does not replay it.
            holder.itemView.clearAnimation();
            holder.itemView.startAnimation(animation);

            ((DecorationItem)items.get(position)).needAnimation = false;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML root's params are dropped; explicit params give
        // full column width and an 80dp height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, null);
        RecyclerView.LayoutParams rl = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)DisplayUtil.dpToPx(80));
        view.setLayoutParams(rl);
        DecorationViewHolder vh = new DecorationViewHolder(view);
        vh.iconView = view.findViewById(R.id.icon_img);
        vh.badgeView = view.findViewById(R.id.icon_badge);
        vh.checkView = view.findViewById(R.id.icon_tick);
        vh.backgroundView = view.findViewById(R.id.background);
        return vh;
    }
}
