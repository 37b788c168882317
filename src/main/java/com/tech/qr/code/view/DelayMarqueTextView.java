/*
 * Draws a single line of text itself: text wider than the view is drawn at a moving offset startX,
 * and shorter text is drawn centred. setText stores the string, measures it and resets the offset.
 * A Handler whose callback holds this view receives what-0 messages, and pending ones are dropped
 * on new text and on detach.
 */
package com.tech.qr.code.view;

import callback.MarqueListener;
import callback.MarqueTickCallback;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

public class DelayMarqueTextView extends androidx.appcompat.widget.AppCompatTextView {

    public float startX;
    public MarqueListener listener;
    public String marqueeText;
    public float viewWidth;
    public float textWidth;

    public final Handler handler = new Handler(new MarqueTickCallback(this));

    public boolean detached;

    public DelayMarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        detached = true;
        if(handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = this.getWidth();
        // Half of descent plus ascent, where ascent is negative: ascent -30 and descent 8 give
        // -11, so y = height/2 + 11 puts the glyphs' middle on the view's middle.
        float textHeight = (getPaint().descent() + getPaint().ascent()) / 2;
        float y = this.getHeight() / 2 + Math.abs(textHeight);
        if(!TextUtils.isEmpty(marqueeText) && textWidth > viewWidth) {
            canvas.drawText(marqueeText, startX + viewWidth, y, getPaint());
        } else if(marqueeText != null) {
            canvas.drawText(marqueeText, viewWidth / 2 - textWidth / 2, y, getPaint());
        }
    }

    public void setText(String marqueeText) {
        this.marqueeText = marqueeText;
        textWidth = getPaint().measureText(this.marqueeText);
        // Scrolling text starts with its left edge at mid-view, since onDraw draws at startX +
        // viewWidth: viewWidth 400 gives startX -200 and x 200. Before the first draw, viewWidth
        // is still 0.
        startX = -viewWidth / 2;
        if(handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
    }

    public void setListener(MarqueListener listener) {
        this.listener = listener;
    }
}
