package com.tech.qr.code;

import android.view.View;

/** A click listener of the create tab as AopMethodInvoker names it; CreateHistoryFragment gives the body. */
public abstract class ScanMenuTextEntranceListener implements View.OnClickListener {
    public abstract void onClick$$7b9bc0991a34b3972f3b50977a861e5e$$AndroidAOP(View v);
}
