package app.qr.dispatch;

import android.view.View;

import com.tech.qr.create.view.SaveDialog;
import com.tech.qr.pay.view.SubsDialogBuy;
import com.tech.qr.pay.view.SubsDialogNormal;
import com.tech.qr.setting.SettingFragment;

import aop.AopInvocation;

/**
 * Merged class. As an AOP invocation the kind picks the woven body: 5 SaveDialog.show(),
 * 13 SubsDialogBuy click, 14 SubsDialogNormal click, 16 SettingFragment click.
 * Its other roles are added by the areas that use them.
 */
public class SettingClickHook implements AopInvocation {
    public final int kind;

    public SettingClickHook(int kind) {
        this.kind = kind;
    }

    // sdk (app.ads.PendingTask types 14/15): the Mobile Ads SDK's CookieManager getter; null when
    // the WebView provider is missing.
    public static android.webkit.CookieManager getCookieManager() {
        try {
            return android.webkit.CookieManager.getInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public Object invoke(Object target, Object[] args) {
        switch (kind) {
            case 5:
                ((SaveDialog) target).show$$7fdb5d3967afbd3821b26c8f44398e09$$AndroidAOP();
                return null;
            case 13:
                ((SubsDialogBuy) target).onClick$$e9a01defcc277a0fbb7d6cf5605bd211$$AndroidAOP((View) args[0]);
                return null;
            case 14:
                ((SubsDialogNormal) target).onClick$$318413c6d30a08d57ea23531ad69d3c1$$AndroidAOP((View) args[0]);
                return null;
            case 16:
                ((SettingFragment) target).onClick$$a89c9b5ec47a7114869c51781994b530$$AndroidAOP((View) args[0]);
                return null;
            default:
                throw new IllegalStateException("no AOP body for kind " + kind);
        }
    }
}
