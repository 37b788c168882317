/*
 * Full-screen dialog that pages through five tips in a ViewPager. The constructor builds the five
 * tip pages, attaches TipTransformer and this page listener, and stretches the window to fill the
 * screen. Selecting a page updates the number, the title and the IndicatorView together. Both show
 * overloads and onClick pass through lazily built AopInvokers (dispatcher indices 3, 1 and 2).
 * Their bodies either show the dialog and move to a page, or dismiss it.
 */
package com.tech.qr.setting.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.tech.qr.R;
import com.tech.qr.setting.adapter.TipViewPagerAdapter;
import com.tech.qr.setting.transformer.TipTransformer;

import java.util.ArrayList;

import aop.AopInvoker;

public class ExploreFunDlg extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public final TextView pageNumberText, titleText;
    public final ViewPager viewPager;
    public final ImageView closeButton;
    public final FrameLayout dismissArea;
    public final TipViewPagerAdapter adapter;
    public final IndicatorView indicator;
    /**
     * Indexed by page position in onPageSelected, so it must hold one title per page added in the
     * constructor. There are five of each now; a sixth page without a sixth title would throw
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] titleResIds = {R.string.explore_fun_title_1, R.string.explore_fun_title_2, R.string.explore_fun_title_3,
            R.string.explore_fun_title_4, R.string.explore_fun_title_5};

    /**
     * Starts at 4 and is replaced by the from argument of each show(int, int).
     */
    public int fromPage = 4;

    /**
     * One invoker per wrapped method, each built on its first call under this dialog's lock.
     */
    public volatile AopInvoker clickInvoker;
    public volatile AopInvoker showIndexInvoker;
    public volatile AopInvoker showInvoker;

    public ExploreFunDlg(@NonNull Context context) {
        super(context, R.style.FullScreenBlackTransDialog);

        setContentView(R.layout.explore_fun_dlg);
        closeButton = findViewById(R.id.img_close);
        pageNumberText = findViewById(R.id.tv_page_number);
        titleText = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.view_pager);
        // Keeps up to three pages built on each side of the current one, so the partly visible
        // side pages TipTransformer draws are already laid out.
        viewPager.setOffscreenPageLimit(3);

        Context pagerContext = viewPager.getContext();
        adapter = new TipViewPagerAdapter();
        ArrayList pages = new ArrayList<>();
        // The adapter holds this same list, so the pages added below are the ones it serves, in
        // this order.
        adapter.tipItem = pages;
        pages.add(TipViewPagerAdapter.createTipView(pagerContext, R.drawable.explore_fun_tip_1,
                R.string.explore_fun_tip_title_1, R.string.explore_fun_tip_desc_1));
        pages.add(TipViewPagerAdapter.createTipView(pagerContext, R.drawable.explore_fun_tip_2,
                R.string.explore_fun_tip_title_2, R.string.explore_fun_tip_desc_2));
        pages.add(TipViewPagerAdapter.createTipView(pagerContext, R.drawable.explore_fun_tip_3,
                R.string.explore_fun_tip_title_3, -1));
        pages.add(TipViewPagerAdapter.createTipView(pagerContext, R.drawable.explore_fun_tip_4,
                R.string.explore_fun_tip_title_4, R.string.explore_fun_tip_desc_4));
        pages.add(TipViewPagerAdapter.createTipView(pagerContext, R.drawable.explore_fun_tip_5,
                R.string.explore_fun_tip_title_5, R.string.explore_fun_tip_desc_5));
        // Passing true asks the pager to draw pages from last to first, as required when a
        // transformer is set.
        viewPager.setPageTransformer(true, new TipTransformer());
        viewPager.setAdapter(adapter);
        // Registers this dialog so onPageSelected keeps the number, title and indicator in step
        // with the pager.
        viewPager.addOnPageChangeListener(this);

        closeButton.setOnClickListener(this);
        // Sets page 0's number, title and indicator directly, matching what onPageSelected(0)
        // would show.
        pageNumberText.setText(1 + ". ");
        titleText.setText(titleResIds[0]);

        indicator = findViewById(R.id.indicator);
        indicator.setCurItem(0);

        dismissArea = findViewById(R.id.dismiss_area);
        // The close button and the dismiss area share onClick, which dismisses regardless of which
        // view was tapped.
        dismissArea.setOnClickListener(this);

        // Run after setContentView; the window is widened to MATCH_PARENT both ways to cover the
        // whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.ExploreFunDlgAnim);
    }

    // Routes the call through the join point so the tracking aspects run around the original body.
    @Override
    public void onClick(View v) {
        if (clickInvoker == null) {
            synchronized (this) {
                if (clickInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_ExploreFunDlg$Invoke53f3845e2be45aeb9bee605dd0f4a3fb",
                            ExploreFunDlg.class, "onClick", "onClick$$d85ef712a3979058eb70c44aa1e2ae58$$AndroidAOP",
                            this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.OnClickTrackMatch"};
                    invoker.argClasses = new Class[]{View.class};
                    invoker.argNames = new String[]{"v"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(2));
                    clickInvoker = invoker;
                }
            }
        }
        clickInvoker.invoke(new Object[]{v});
    }

    /**
     * Dismisses for every click; the view is not checked.
     */
    public final void onClick$$d85ef712a3979058eb70c44aa1e2ae58$$AndroidAOP(View v) {
        dismiss();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Example: selecting i = 2 shows "3. ", the third title and the third indicator bar.
        pageNumberText.setText((i + 1) + ". ");
        titleText.setText(titleResIds[i]);
        indicator.setCurItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void show() {
        if (showInvoker == null) {
            synchronized (this) {
                if (showInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_ExploreFunDlg$Invokeb0211936898770e7c35bc4ca182a3d52",
                            ExploreFunDlg.class, "show", "show$$428069088cb37608fce5f19321e76d80$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[0];
                    invoker.argNames = new String[0];
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(3));
                    showInvoker = invoker;
                }
            }
        }
        // No-argument method, so null is passed as the argument array.
        showInvoker.invoke(null);
    }

    public final void show$$428069088cb37608fce5f19321e76d80$$AndroidAOP() {
        // The dialog is shown first; every plain show() then returns the pager to the first page.
        super.show();
        viewPager.setCurrentItem(0);
    }

    /**
     * Example: show(7, x) selects page 7 % 5 = 2. Java's % keeps the sign, so a negative index
     * stays negative.
     */
    public void show(int index, int from) {
        if (showIndexInvoker == null) {
            synchronized (this) {
                if (showIndexInvoker == null) {
                    AopInvoker invoker = new AopInvoker("com_tech_qr_setting_view_ExploreFunDlg$Invoke0154eb10d9668249f2a992c74fd51c09",
                            ExploreFunDlg.class, "show", "show$$aa9985cc2fc0a732433ea1f17e6df1df$$AndroidAOP", this);
                    invoker.matchClassNames = new String[]{"com.tech.qr.track.aspect.aop.DialogShowTrackMatch"};
                    invoker.argClasses = new Class[]{int.class, int.class};
                    invoker.argNames = new String[]{"index", "from"};
                    invoker.returnType = void.class;
                    invoker.setInvocation(new AopCallDispatcher(1));
                    showIndexInvoker = invoker;
                }
            }
        }
        // index and from are boxed here; dispatcher case 1 turns them back into ints with
        // ArgConverter.toInt.
        showIndexInvoker.invoke(new Object[]{index, from});
    }

    public final void show$$aa9985cc2fc0a732433ea1f17e6df1df$$AndroidAOP(int index, int from) {
        super.show();
        fromPage = from;
        viewPager.setCurrentItem(index % 5);
    }
}
