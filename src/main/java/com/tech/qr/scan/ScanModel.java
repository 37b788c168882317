/*
 * Turns a decoded ScanResult into a history record and submits it, then announces the record when
 * the insert is reported. saveHistory goes through a lazily built AopInvoker join point to the
 * AndroidAOP method, which builds a SaveOptions wrapping a QrData filled according to the result
 * type and keeps it in saveOptions. onInserted stamps that same record with the reported time and
 * posts it as a RecordEvent on EventBus. The delete, update and query callbacks do nothing.
 */
package com.tech.qr.scan;

import aop.AopInvoker;
import com.google.android.gms.internal.ads.kd;
import com.tech.qr.R;
import com.tech.qr.base.BassApplication;
import com.tech.qr.history.RecordEvent;

import app.qr.model.QrData;
import app.qr.model.SaveOptions;

import executor.PoolHolder;

import result.ScanResult;

import repository.DeleteTask;
import repository.HistoryCallback;

import java.util.List;

public class ScanModel implements HistoryCallback {

    public volatile AopInvoker saveHistoryJoinPoint;

    /**
     * Passed to every DeleteTask; the constructor sets its w to this model, and its v is read as
     * the PoolHolder.
     */
    public final kd dispatcher = new kd(4);

    
    /**
     * Holds the most recently built record; each saveHistory replaces it, and onInserted reads
     * whatever record is current when it is called.
     */
    public SaveOptions saveOptions;

    public ScanModel() {
        kd historyDispatcher = dispatcher;
        historyDispatcher.w = this;
    }

    @Override
    public final void onInserted(long time) {
        // Needs saveHistory to have run first, since saveOptions is null until then.
        SaveOptions saveOptions = this.saveOptions;
        saveOptions.createdAt = time;
        RecordEvent event = new RecordEvent();
        event.record = saveOptions;
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override 
    public final void onDeleted() {
    }

    @Override 
    public final void onUpdated() {
    }

    @Override 
    public final void onQueried(List list) {
    }

    // Builds the AOP join point once, then routes the call through it.
    public void saveHistory(ScanResult scanResult, String rawText, String scanType) {
        if (saveHistoryJoinPoint == null) {
            synchronized (this) {
                if (saveHistoryJoinPoint == null) {
                    AopInvoker joinPoint = new AopInvoker("com_tech_qr_scan_ScanModel$Invoked25ca71da747f24002a3f0e6ba7fc9af", ScanModel.class, "saveHistory", "saveHistory$$c34a3875e86cdb324bdb0a3935494d25$$AndroidAOP", this);
                    joinPoint.cutMatchClassNames = new String[]{"com.tech.qr.track.aspect.aop.ScanModelTrackMatch"};
                    joinPoint.argClasses = new Class[]{ScanResult.class, String.class, String.class};
                    joinPoint.argNames = new String[]{"decode", "rawText", "scanType"};
                    joinPoint.returnType = void.class;
                    joinPoint.setOriginalInvoke(new ScanAopInvoker(7));
                    saveHistoryJoinPoint = joinPoint;
                }
            }
        }
        // Arguments are passed in the order declared in argClasses: the ScanResult, the raw text
        // and the scan type.
        saveHistoryJoinPoint.execute(new Object[]{scanResult, rawText, scanType});
    }

    public final void saveHistory$$c34a3875e86cdb324bdb0a3935494d25$$AndroidAOP(ScanResult scanResult, String rawText, String scanType) {
        saveOptions = new SaveOptions();
        // Only updatedAt is set here; createdAt is filled in later by onInserted. The raw text is
        // stored in the format field.
        saveOptions.updatedAt = System.currentTimeMillis();
        QrData qrData = new QrData();
        qrData.format = rawText;
        saveOptions.content = qrData;
        // Types 0 to 7 map to the eight QR_TYPE names. Any other type leaves the QrData type
        // unset, but the record is still submitted.
        switch (scanResult.type) {
            case 0:
                qrData.type = "QR_TYPE_TEXT";
                qrData.text = scanResult.text;
                break;
            case 1:
                qrData.type = "QR_TYPE_CONTACT";
                qrData.phone = scanResult.contactPhone;
                qrData.name = scanResult.name;
                qrData.organization = scanResult.org;
                qrData.email = scanResult.email;
                qrData.note = scanResult.contactNote;
                qrData.address = scanResult.address;
                break;
            case 2:
                qrData.type = "QR_TYPE_TEL";
                qrData.phone = scanResult.number;
                break;
            case 3:
                qrData.type = "QR_TYPE_WIFI";
                qrData.ssid = scanResult.ssid;
                // The stored password is never the scanned password: it is entry 1 of
                // text_wifi_special when the result has no password and entry 0 otherwise.
                String[] strArr = BassApplication.instance.getResources().getStringArray(R.array.text_wifi_special);
                if (scanResult.password == null) {
                    qrData.password = strArr[1];
                } else {
                    qrData.password = strArr[0];
                }
                qrData.security = scanResult.security;
                qrData.hidden = scanResult.hidden;
                break;
            case 4:
                qrData.type = "QR_TYPE_MESSAGE";
                qrData.text = scanResult.smsBody;
                qrData.phone = scanResult.smsNumber;
                break;
            case 5:
                qrData.type = "QR_TYPE_URL";
                qrData.text = scanResult.url;
                break;
            case 6:
                qrData.type = "QR_TYPE_EMAIL";
                qrData.text = scanResult.emailSubject;
                qrData.email = scanResult.emailAddress;
                break;
            case 7:
                qrData.type = "QR_TYPE_BAR";
                qrData.text = scanResult.text;
                break;
            default:
                break;
        }
        SaveOptions record = this.saveOptions;
        kd historyDispatcher = this.dispatcher;
        historyDispatcher.getClass();
        // The current record is wrapped in a DeleteTask with mode 0 and run through the static
        // PoolHolder.execute; the getClass calls only throw if their receivers are null.
        DeleteTask task = new DeleteTask(historyDispatcher, record, 0);
        PoolHolder pool = (PoolHolder) historyDispatcher.v;
        pool.getClass();
        PoolHolder.execute(task);
    }
}
