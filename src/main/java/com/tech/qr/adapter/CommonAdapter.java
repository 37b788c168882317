/*
 * Generic RecyclerView adapter that inflates one layout resource for every row, hands each row's
 * item to a subclass's bindItem, and then attaches fresh click and long-click listeners to the
 * row's root view. Clicks go to itemClickListener and long clicks go to popupHost. Both are set
 * from outside the adapter. The recyclerView field holds the list the adapter is currently
 * attached to, and is null while the adapter is detached.
 */
package com.tech.qr.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.qr.R;
import com.tech.qr.code.FragmentHolder;

import java.util.ArrayList;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.CommonViewHolder> {

    /**
     * Backing list shared with the caller. When it is null, getItemCount reports zero rows and
     * prependItems does nothing.
     */
    public final ArrayList<T> items;

    public final FragmentActivity activity;

    /**
     * The single row layout; every holder is inflated from it.
     */
    public final int layoutResId;
    public FragmentHolder popupHost;
    public RecyclerView recyclerView;
    public OnItemClickListener itemClickListener;

    public CommonAdapter(ArrayList<T> list, FragmentActivity activity, int layoutResId) {
        this.items = list;
        this.activity = activity;
        this.layoutResId = layoutResId;
    }

    public abstract void bindItem(CommonViewHolder holder, T item, int position);

    @Nullable
    public final T getItem(int position) {
        // Positions at or past the end of the list yield null instead of throwing.
        if (this.items == null || position >= this.items.size()) return null;
        return this.items.get(position);
    }

    public void prependItems(ArrayList<T> newItems) {
        if (this.items == null) return;
        // Inserting at index 0 shifts every existing row. With 3 old rows and 2 new ones, rows 0
        // to 1 are announced as inserted and rows 2 to 4 as changed. The changed rows are rebound
        // so that their listeners capture the new positions.
        this.items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
        notifyItemRangeChanged(newItems.size(), this.items.size() - newItems.size());
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The incoming view type is overwritten, so every row uses layoutResId whatever
        // getItemViewType returns.
        viewType = CommonViewHolder.DEFAULT_TYPE;
        FragmentActivity act = this.activity;
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(act).inflate(this.layoutResId, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view);
        holder.activity = act;
        holder.rootView = view;
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull CommonViewHolder holder, final int position) {
        final T item = this.items.get(position);
        this.bindItem(holder, item, position);
        final CommonViewHolder vh = holder;
        // New listeners are built on each bind because each one captures the position, and that
        // position changes when rows shift.
        holder.rootView.setOnClickListener(new ItemClickHandler(this, vh, position));
        holder.rootView.setOnLongClickListener(new ItemLongClickListener(this, vh, position));
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so other code can reach the attached list; it is cleared again on detach.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public FragmentActivity activity;
        public View rootView;

        public CommonViewHolder(View view) {
            super(view);
        }

        /**
         * This method always targets the view with id iv_nav_icon, so the row layout must contain
         * an ImageView with that id.
         */
        public final void setImageRes(int drawableId) {
            ((ImageView) this.rootView.findViewById(R.id.iv_nav_icon)).setImageResource(drawableId);
        }

        /**
         * Takes a string resource id; setText2 is the variant for a literal string.
         */
        public final void setTextRes(int viewId, int textId) {
            ((TextView) this.rootView.findViewById(viewId)).setText(textId);
        }

        public final void setText2(int viewId, String text) {
            ((TextView) this.rootView.findViewById(viewId)).setText(text);
        }
    }
}
