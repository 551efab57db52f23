package com.torvirel.adrenox.requestaccess.interfaces;

import com.torvirel.adrenox.common.models.User;

/**
 * Receives the result of a user-info request: the loaded user, or the reason it was refused.
 */
public interface ErrorMessageListener {
    void onUserLoaded(User user);

    void onRequestRejected(String message);
}
