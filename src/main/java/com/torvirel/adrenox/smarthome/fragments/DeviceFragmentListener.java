package com.torvirel.adrenox.smarthome.fragments;

/**
 * Must be implemented by the activity that hosts {@link SmartDeviceFragment}.
 */
public interface DeviceFragmentListener {
}
