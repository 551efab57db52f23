package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

/**
 * Marks the screen that receives the list of the user's vehicles.
 */
public interface RAVehicleListListener {
}
