package com.torvirel.adrenox.sharemycarrequestaccess.interfaces;

/**
 * Marks the screen that receives the car's shared-user list (the dispatcher's RAMarkerD target).
 */
public interface RASharedUsersListener extends RAMarkerD {
}
