package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

/**
 * Marks the screen that removes a user's access to the car; the removal callback reports to it.
 */
public interface RAAccessRemovalListener {
}
