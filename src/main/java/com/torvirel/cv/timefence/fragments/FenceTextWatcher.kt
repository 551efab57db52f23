package com.torvirel.cv.timefence.fragments

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches one field of the add/edit form (0 name, 1 start time, 2 end time) and re-evaluates the
 * submit button after each change.
 */
class FenceTextWatcher(val field: Int, val fragment: AddTimeFenceFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.updateContinueButton()
    }
}
