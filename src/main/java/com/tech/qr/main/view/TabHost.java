/*
 * Keeps a bar of four tab buttons and a ViewPager in step in both directions. Tapping a button
 * moves the pager to that button's index and repaints the icons. A page reached by swiping selects
 * the matching button through onPageSelected. The buttons and their icon pairs are built in
 * onFinishInflate. setViewPager must run before any tap, since the click path uses viewPager.
 * Clicks pass through a lazily built AopInvoker that is given the name of the companion click
 * method.
 */
package com.tech.qr.main.view;

import app.qr.dispatch.AopTrackAdvice;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tech.qr.R;

import icon.IconPair;

import java.util.ArrayList;

import aop.AopInvoker;

public class TabHost extends ConstraintLayout implements View.OnClickListener,
        ViewPager.OnPageChangeListener {
    /**
     * List order is page order: index i here is page i of the pager.
     */
    public ArrayList<ImageButton> tabButtons;
    /**
     * Keyed by button view id, so every button in tabButtons needs an entry or selectTab
     * dereferences null.
     */
    public SparseArray<IconPair> tabIcons;
    public ViewPager viewPager;
    public volatile AopInvoker clickInvoker;

    public TabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the passed view its selected icon and selected state, and every other button its
     * normal icon. A view outside tabButtons leaves all buttons unselected.
     */
    public final void selectTab(View view) {
        for (ImageButton button : this.tabButtons) {
            IconPair iconPair = this.tabIcons.get(button.getId());
            // The same comparison picks both the icon and the selected flag, so the two never
            // disagree.
            button.setImageResource(button == view ? iconPair.selectedIcon : iconPair.normalIcon);
            button.setSelected(button == view);
        }
    }

    // Routes the click through the tracking join point, created lazily once.
    @Override
    public void onClick(View v) {
        if (this.clickInvoker == null) {
            synchronized (this) {
                if (this.clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_main_view_TabHost$Invoke46ee7b6e726bff2167f4e7f2d83fa8e1",
                            TabHost.class, "onClick", "onClick$$2a009660cb748004b4441d700414024b$$AndroidAOP", this);
                    invoker.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvoke(new AopTrackAdvice(11));
                    this.clickInvoker = invoker;
                }
            }
        }
        this.clickInvoker.invoke(new Object[]{v});
    }

    public final void onClick$$2a009660cb748004b4441d700414024b$$AndroidAOP(View v) {
        // The page is set first, then selectTab runs here as well, because the pager reports no
        // page change when the tapped page is already current.
        this.viewPager.setCurrentItem(this.tabButtons.indexOf(v));
        this.selectTab(v);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Buttons are added in scan, create, creator, settings order, which fixes their page
        // indices 0 to 3.
        this.tabButtons = new ArrayList<>(4);
        this.tabButtons.add((ImageButton) findViewById(R.id.ib_tab_scan));
        this.tabButtons.get(0).setOnClickListener(this);
        this.tabButtons.add((ImageButton) findViewById(R.id.ib_tab_create));
        this.tabButtons.get(1).setOnClickListener(this);
        this.tabButtons.add((ImageButton) findViewById(R.id.ib_tab_creator));
        this.tabButtons.get(2).setOnClickListener(this);
        this.tabButtons.add((ImageButton) findViewById(R.id.ib_tab_settings));
        this.tabButtons.get(3).setOnClickListener(this);
        this.tabIcons = new SparseArray<>(4);
        this.tabIcons.put(R.id.ib_tab_scan, new IconPair(R.drawable.tab_instruct_scan_red, R.drawable.tab_instruction_scan));
        this.tabIcons.put(R.id.ib_tab_create, new IconPair(R.drawable.tab_instruct_create_red, R.drawable.tab_instruction_create));
        this.tabIcons.put(R.id.ib_tab_creator, new IconPair(R.drawable.tab_instruct_creator_red, R.drawable.tab_instruction_creator));
        this.tabIcons.put(R.id.ib_tab_settings, new IconPair(R.drawable.tab_instruct_settings_red, R.drawable.tab_instruct_settings));
        // Starts on the second tab to match the initial page index 1 set in setViewPager.
        this.selectTab(this.tabButtons.get(1));
    }

    @Override
    public final void onPageScrolled(int p, float po, int pop) {

    }

    @Override
    public final void onPageSelected(int position) {
        // A page event that arrives before inflation has built the buttons is ignored.
        if (this.tabButtons == null) {
            return;
        }
        // Skips repainting when a tap has already selected this button.
        if (!this.tabButtons.get(position).isSelected()) {
            this.selectTab(this.tabButtons.get(position));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // Index 1 matches the tab preselected in onFinishInflate.
        viewPager.setCurrentItem(1, false);
        this.viewPager = viewPager;
    }
}
