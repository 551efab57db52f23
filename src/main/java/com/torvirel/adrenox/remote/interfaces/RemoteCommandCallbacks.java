package com.torvirel.adrenox.remote.interfaces;

/**
 * The car's replies to the hazard, door-lock and park-lamp commands, as the remote screens show
 * them; nothing here fixes the order they fire in.
 */
public interface RemoteCommandCallbacks {

    void onHazardOff();

    void onHazardOn();

    void onDoorUnlocked();

    void onDoorLocked();

    void onParkLampOff();
}
