package com.torvirel.cv.timefence.callbacks

/**
 * Results of the fleet time-fence calls (TimeFenceActionCallback). The add/edit screen takes the
 * create, update and error results; the list screen takes the delete result and its error text.
 * Each screen overrides the members of its own calls; the names that the callback uses hand on to them.
 */
interface TimeFenceResultListener {
    fun onDataLoaded() {}
    fun onCreateSuccess(message: String) {}
    fun onUpdateSuccess(message: String) {}
    fun onApiError(message: String) {}
    fun onRequestError(message: String) {}
    fun deleteVehicle() {}
    fun showErrorMessage(message: String?) = onRequestError(message ?: "")

    /** Create succeeded with the server's message. */
    fun onSearchAction(page: String?) = onCreateSuccess(page ?: "")

    /** Update succeeded with the server's message. */
    fun onTitleAction(page: String?) = onUpdateSuccess(page ?: "")

    /** A create or update request failed with this text. */
    fun onSelectionChanged(page: String?) = onApiError(page ?: "")

    /** A status or delete request failed with this text. */
    fun showMessage(message: String?) = showErrorMessage(message)
}
