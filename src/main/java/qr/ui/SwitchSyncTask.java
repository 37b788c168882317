package qr.ui;

import com.tech.qr.scan.view.ScanView;
import com.tech.qr.setting.activity.DevActivity;

import app.ui.AnalyticsTracker;

/**
 * Kind 0: the next step of the scan bar (ScanView.moveScanBar). Kind 1: the dev page's switches
 * show the stored flags again.
 */
public final class SwitchSyncTask implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchSyncTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ScanView) target).moveScanBar();
            return;
        }
        DevActivity activity = (DevActivity) target;
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        activity.vipSwitch.setChecked(tracker.getBoolean("text_vip"));
        activity.buySwitch.setChecked(tracker.getBoolean("text_buy"));
        activity.subscribeSwitch.setChecked(tracker.getBoolean("text_subs"));
    }
}
