/*
 * Callback with two String events: a selection change and a triggered action.
 */
package com.torvirel.adrenox.servicelistmanager.interfaces;

public interface ServiceListActionListener {

    void onSelectionChanged(String data);
    void onActionTriggered(String requestCode);

}
