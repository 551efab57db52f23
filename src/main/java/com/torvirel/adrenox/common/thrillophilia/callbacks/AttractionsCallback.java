package com.torvirel.adrenox.common.thrillophilia.callbacks;

/**
 * Told when the attractions near a place could not be loaded; loaded attractions arrive through
 * the live data that the request returns.
 */
public interface AttractionsCallback {
    void onAttractionsError(String message);
}
