package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

/**
 * Marks the screen that lists the car's shared users and can take their access away.
 */
public interface RAShareAccessListener extends RAAccessRemovalListener {
}
