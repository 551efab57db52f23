package com.torvirel.adrenox.remote.interfaces;

/**
 * Callbacks for a remote command; nothing here fixes the order they fire in.
 */
public interface RemoteCommandCallbacks {

    void onStart2();

    void onStop2();

    void onReset();

    void onError();

    void onComplete();
}
