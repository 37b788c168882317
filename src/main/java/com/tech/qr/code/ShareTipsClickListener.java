package com.tech.qr.code;

import android.view.View;

/** A click listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class ShareTipsClickListener implements View.OnClickListener {
    public abstract void onClick$$74218d7d4b3951c7e604378e7c66dbaa$$AndroidAOP(View v);
}
