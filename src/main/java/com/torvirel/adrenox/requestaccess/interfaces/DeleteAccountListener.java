package com.torvirel.adrenox.requestaccess.interfaces;

/**
 * The screen that asked to delete the account: it ends the session with the "deleteAccount"
 * reason, or shows why deleting failed. BaseActivity implements it.
 */
public interface DeleteAccountListener {
    void logoutAndRedirect(String reason, boolean isSession);

    void showSnackbarMessage(String message);
}
