package com.tech.qr.setting.view;

/**
 * Declares no methods. SlideButton casts it to SettingFragment to report changes.
 */
public interface SlideChangeListener {
}
