package com.tech.qr.setting.view;

/**
 * Told when a SlideButton is switched by a tap (SlideButton casts it to SettingFragment).
 */
public interface SlideChangeListener {
    void onSlideChanged(SlideButton sbtn, boolean open);
}
