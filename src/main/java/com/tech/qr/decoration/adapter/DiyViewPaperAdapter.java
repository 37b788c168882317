/*
 * Pages DecorationItem lists in a ViewPager, one grid page per list. Each page view is inflated
 * once and cached by position; instantiateItem gives it a 4-column grid and a
 * DiyRecyclerViewAdapter on first use, then swaps in that page's items and sets pagerHost so tile
 * clicks can reach activity.
 */
package com.tech.qr.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.tech.qr.R;
import com.tech.qr.decoration.activity.DecorationActivity;

import java.util.ArrayList;
import java.util.HashMap;

import wrapper.AdResponseWrapper;

public class DiyViewPaperAdapter extends PagerAdapter {
    /**
     * Each element is an ArrayList of DecorationItem for one page.
     */
    public ArrayList pageItems = new ArrayList<>();

    /**
     * Views stay here after destroyItem, so each position is inflated at most once.
     */
    public final HashMap pageViews = new HashMap<>();

    public DecorationActivity activity;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) pageViews.get(position));
    }

    @Override
    public final int getCount() {
        return pageItems.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object pageItemView = pageViews.get(position);
        if (pageItemView == null) {
            pageItemView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_recyclerview2, null);
            pageViews.put(position, pageItemView);
        }

        View pageView = (View) pageItemView;
        RecyclerView mRv = pageView.findViewById(R.id.rv);
        Context ctx = container.getContext();
        GridLayoutManager layoutManager = null;
        if (mRv.getLayoutManager() == null) {
            layoutManager = new GridLayoutManager(ctx, 4);
            mRv.setLayoutManager(layoutManager);
        }

        RecyclerView.Adapter adapter = mRv.getAdapter();
        if (adapter == null) {
            adapter = new DiyRecyclerViewAdapter();
            mRv.setAdapter(adapter);
        }

        if (adapter instanceof DiyRecyclerViewAdapter) {
            DiyRecyclerViewAdapter tempAdapter = (DiyRecyclerViewAdapter) adapter;
            tempAdapter.items = (ArrayList) pageItems.get(position);
            tempAdapter.notifyDataSetChanged();
            if (tempAdapter.pagerHost == null) {
                tempAdapter.pagerHost = new AdResponseWrapper(this, 23);
            }
        }

        // A cached view must already have been detached by destroyItem, since addView throws for a
        // view that still has a parent.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-instantiate every page on
        // notifyDataSetChanged, which reloads items from pageItems.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key.
        return view == object;
    }

}
