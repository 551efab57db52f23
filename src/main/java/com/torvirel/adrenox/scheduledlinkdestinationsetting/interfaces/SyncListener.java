package com.torvirel.adrenox.scheduledlinkdestinationsetting.interfaces;

/**
 * SaveEventCallback reports success only through onSyncComplete(true) and every failure through
 * showError.
 */
public interface SyncListener {

    /**
     * This method is called when synchronization is complete.
     *
     * @param isSuccess A Boolean indicating whether the synchronization was successful.
     */
    void onSyncComplete(Boolean isSuccess);

    /**
     * Method to handle and display error messages.
     * @param message the error message to display
     */
    void showError(String message);
}
