package com.tech.qr.code;

import com.tech.qr.create.adapter.CreateAdapter;
import com.tech.qr.create.adapter.PopupActionListener;

/** The created codes' row-menu listener as AopMethodInvoker names it; CreateHistoryFragment gives the bodies. */
public abstract class CreatedCodeActionListener implements PopupActionListener {
    public abstract void onRecreated$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position);

    public abstract void onDelete$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position);

    public abstract void onShare$$0c3b283afeb68154c0a46e94aca0526f$$AndroidAOP(CreateAdapter adapter, int position);
}
