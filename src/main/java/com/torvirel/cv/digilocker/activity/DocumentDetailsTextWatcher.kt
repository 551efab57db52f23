/*
 * Asks CVDigiLockerDocumentDetailsActivity to re-check its submit state after each edit of a
 * watched field; kind picks a branch, but both branches make the same call.
 */
package com.torvirel.cv.digilocker.activity

import android.text.Editable
import android.text.TextWatcher

class DocumentDetailsTextWatcher(private val activity: CVDigiLockerDocumentDetailsActivity, private val kind: Int
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
                activity.TAG
            }
            else -> {
                activity.TAG
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                activity.TAG
            }
            else -> {
                activity.TAG
            }
        }
    }

    /**
     * Runs once the Editable already holds the new text, so updateSubmitState sees the edited
     * value; it fires for every change, including text set from code.
     */
    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> activity.updateSubmitState()
            else -> activity.updateSubmitState()
        }
    }
}
