package com.tech.qr.scan.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tech.qr.ad.AdViewHolder;
import com.tech.qr.ad.NativeAdManager;
import com.tech.qr.base.BaseActivity;
import com.tech.qr.pay.PayManager;
import com.tech.qr.scan.view.ResultLayout;

import app.listeners.LiveDataObserver;
import app.result.util.WrapperCallback;
import qr.ui.ResultPresenter;
import result.ScanResult;

/**
 * Shows one parsed result (extra key_result) in a ResultLayout, with the native ad card below it
 * for non-subscribers.
 */
public class ResultActivity extends BaseActivity {
    public FrameLayout adContainer;
    public AdViewHolder adManager;
    public ResultLayout resultLayout;
    public ResultPresenter presenter;
    public WrapperCallback adListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        resultLayout = new ResultLayout(this, null);
        root.addView(resultLayout, new FrameLayout.LayoutParams(-1, -1));
        adContainer = new FrameLayout(this);
        adContainer.setVisibility(View.GONE);
        root.addView(adContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);

        ScanResult data = (ScanResult) getIntent().getSerializableExtra("key_result");
        if (data == null) {
            finish();
            return;
        }
        presenter = new ResultPresenter(resultLayout, data);
        presenter.show();
        // Settings' auto-copy switch: the scanned text (a product barcode's number where there is no raw text) goes to the clipboard.
        String scanned = data.raw != null ? data.raw : data.text;
        if (app.ui.AnalyticsTracker.getInstance().getBoolean("setting_auto_copy_clip") && scanned != null) {
            app.AppUtils.copyToClipboard(this, scanned, true);
        }

        PayManager.getInstance2().subAvailability.observe(this, new LiveDataObserver(this, 2));
        // Hands over a kept ad or requests one; skipped for subscribers.
        adListener = new WrapperCallback(this, 0);
        NativeAdManager.getInstance().attach(adListener);
    }

    @Override
    protected void onDestroy() {
        if (adListener != null) {
            NativeAdManager.getInstance().detach(adListener);
        }
        super.onDestroy();
    }
}
