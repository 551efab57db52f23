package com.torvirel.adrenox.requestaccess.interfaces;

/**
 * The screen that asked for a logout: it ends the session and opens the login screen, or shows
 * why the logout failed. BaseActivity implements it.
 */
public interface LogoutCallback {
    void logoutAndRedirect(String reason, boolean isSession);

    void showSnackbarMessage(String message);
}
