package com.tech.qr.setting.view;

/**
 * Callback for FiveStarDlg's later and rate buttons, each called after dismiss.
 */
public interface FiveStarListener {

    /**
     * 点击稍后评价
     */
    void onLater();

    /**
     * 点击开始评价
     */
    void onRate();

}
