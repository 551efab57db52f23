package com.torvirel.adrenox.common.interfaces;

import com.torvirel.adrenox.requestaccess.interfaces.LogoutCallback;

/**
 * A screen that sends the logout request with itself as the callback, and so receives its result.
 */
public interface LogoutListener extends LogoutCallback {
}
