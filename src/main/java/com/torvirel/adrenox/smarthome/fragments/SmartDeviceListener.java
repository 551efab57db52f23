package com.torvirel.adrenox.smarthome.fragments;

/**
 * The smart-home screen's side of the devices tab: it hosts {@link SmartDeviceFragment}.
 */
public interface SmartDeviceListener extends DeviceFragmentListener {
}
