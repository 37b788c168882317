/*
 * Requests the next history page when scrolling stops at the last row. It reads HistoryFragment's
 * loadFlag and viewReady flags, which HistoryPresenter.onQueried updates, and passes the last
 * row's item id to HistoryPresenter.loadMore.
 */
package com.tech.qr.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.qr.history.adapter.HistoryAdapter;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final HistoryFragment fragment;

    public HistoryScrollListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Assumes the RecyclerView uses a LinearLayoutManager; any other manager fails this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        HistoryFragment fragment = this.fragment;

        int itemCount = fragment.adapter.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int childCount = recyclerView.getChildCount();

        // 滚动停止且已到底部时加载下一页
        if (newState == 0) {
            // The bottom is reached when the last visible position equals the last adapter index,
            // e.g. 30 items with 29 visible last; childCount > 0 rules out an empty list.
            if (lastVisible == itemCount - 1 && childCount > 0) {
                // loadFlag is set once a page has come back empty, and after that nothing more is
                // loaded.
                if (!fragment.loadFlag) {
                    if (!fragment.viewReady) {
                        // Set before loading so repeated idle events cannot request the same page
                        // twice. HistoryPresenter.onQueried clears it.
                        fragment.viewReady = true;
                        HistoryPresenter loader = fragment.loader;
                        HistoryAdapter dao = fragment.adapter;

                        // The last row's item id becomes loadMore's lastId.
                        loader.loadMore(dao.getItemId(fragment.adapter.getItemCount() - 1));
                    }
                }
            }
        }

    }
}
