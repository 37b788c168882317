package com.tech.qr.code;

import android.view.View;

/** A click listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class ShareTipsCloseListener implements View.OnClickListener {
    public abstract void onClick$$8195d2a3862f004ff92ba00b8be08b48$$AndroidAOP(View v);
}
