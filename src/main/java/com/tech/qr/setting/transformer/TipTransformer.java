/*
 * Page transformer for the tip pager: each page next to the centre is pulled toward it by up to
 * three quarters of the screen width left over beside its image, and fades toward 30% opacity.
 * Side pages therefore stay partly in view, and pages beyond ±1 are held at the full shift and 0.3
 * alpha.
 */
package com.tech.qr.setting.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tech.qr.R;

import util.DisplayUtil;

public class TipTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        View imgView = page.findViewById(R.id.simple_drawee_view);
        int width = imgView.getWidth();
        // Example: a 1080 px screen and a 600 px image give gap 120 and maxTranslate 360, so a
        // page at position 0.5 moves left 180 px with alpha 0.65.
        float gap = (DisplayUtil.screenWidth - width) / 4.0f;
        float maxTranslate = 3.0f * gap;
        if (position == 0) {
            page.setTranslationX(0);
            page.setAlpha(1);
        } else if (-1 <= position && position < 0) {
            page.setTranslationX(Math.abs(position) * maxTranslate);
            page.setAlpha((float) (1 - Math.abs(position) * 0.7));
        } else if (0 < position && position <= 1) {
            page.setTranslationX(-Math.abs(position) * maxTranslate);
            page.setAlpha((float) (1 - Math.abs(position) * 0.7));
        } else if (position < -1) {
            page.setTranslationX(maxTranslate);
            page.setAlpha(0.3f);
        } else if (position > 1) {
            page.setTranslationX(-maxTranslate);
            page.setAlpha(0.3f);
        }
    }
}
