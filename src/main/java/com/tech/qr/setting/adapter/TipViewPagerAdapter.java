/*
 * Pages a fixed list of prebuilt views in a ViewPager, and builds one tip page from an icon and an
 * optional title and content. The adapter adds and removes the listed views themselves, so each
 * page's key object is its own view.
 */
package com.tech.qr.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tech.qr.R;

import java.util.ArrayList;

public class TipViewPagerAdapter extends PagerAdapter {
    /**
     * Must be assigned before the pager calls getCount, and each view must have no parent when
     * instantiateItem adds it, since addView rejects a child that already has one.
     */
    public ArrayList<View> tipItem;

    @Override
    public int getCount() {
        return tipItem.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(tipItem.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pView = tipItem.get(position);
        container.addView(pView);
        return pView;
    }

    /**
     * Passing -1 as the title or content id leaves that section as the layout defines it; for
     * example, createTipView(context, icon, -1, text) fills only the icon and the content.
     */
    public static View createTipView(Context context, int iconResId, int tipTitleResId, int tipContentResId){
        // Inflated with no parent so that the adapter can add it to the pager later.
        View container = LayoutInflater.from(context).inflate(R.layout.tip_item, null);
        ImageView imageView = container.findViewById(R.id.im_tip);
        imageView.setImageResource(iconResId);
        TextView pTitleText = null;
        TextView pContentText = null;
        if (tipTitleResId != -1) {
            LinearLayout linearLayout = container.findViewById(R.id.linear_title_visible);
            linearLayout.setVisibility(View.VISIBLE);
            pTitleText = container.findViewById(R.id.tv_tip_title);
            pTitleText.setText(tipTitleResId);
        }


        if (tipContentResId != -1) {
            LinearLayout linearLayout = container.findViewById(R.id.linear_content_visible);
            linearLayout.setVisibility(View.VISIBLE);
            pContentText = container.findViewById(R.id.tv_tip_content);
            pContentText.setVisibility(View.VISIBLE);
            pContentText.setText(tipContentResId);
        }


        return container;
    }
}
