/*
 * Asks the fragment's presenter for more data when scrolling stops on the last item. It passes the
 * last adapter item's id to presenter.H and sets hasCodes first, so later idle events do not
 * repeat the request.
 */
package com.tech.qr.code;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadMoreScrollListener
extends RecyclerView.OnScrollListener {

    public final CreateHistoryFragment fragment;

    public LoadMoreScrollListener(CreateHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The list must use a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) recyclerView.getLayoutManager();

        CreateHistoryFragment fragment = this.fragment;
        int itemCount = fragment.adapter.getItemCount();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();

        // load the next page once scrolling stops at the last item
        if (newState != 0
                || lastVisiblePosition != itemCount - 1
                || childCount <= 0
                || fragment.pendingRefresh
                || fragment.hasCodes
                || fragment.showingEmpty) {
            return;
        }

        fragment.hasCodes = true;

        fragment.presenter.H(
                fragment.adapter.getItemId(
                        fragment.adapter.getItemCount() - 1
                )
        );
    }
}
