package com.torvirel.adrenox.requestaccess.interfaces;

import com.torvirel.adrenox.common.models.User;

/**
 * Outcome of a profile update: the updated user, or the message of the failure.
 */
public interface UserInfoUpdateListener {
    void onProfileUpdated(User user);

    void onEmailUpdated(String message);
}
