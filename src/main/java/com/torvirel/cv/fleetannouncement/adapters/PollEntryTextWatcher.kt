/*
 * Copies the text of a poll entry's edit field into its PollEntryModel's pollText after each
 * change, so the model always holds the latest full text without a separate save step.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.text.Editable
import android.text.TextWatcher
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter
import com.torvirel.cv.fleetannouncement.models.PollEntryModel

class PollEntryTextWatcher : TextWatcher {
    val entry: PollEntryModel
    val holder: PollEntryViewHolder
    val dialog: SharedListAdapter

    constructor(dialog: SharedListAdapter, entry: PollEntryModel, holder: PollEntryViewHolder) {
        this.dialog = dialog
        this.entry = entry
        this.holder = holder
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Reads holder.editText instead of s, so this is only correct while the watcher is attached to
     * that same field.
     */
    override fun afterTextChanged(s: Editable) {
        val text: String = holder.editText.getText().toString()
        entry.pollText = text
    }
}
