/*
 * Holds the edit field and the delete icon of one poll entry row, looked up once by id when the
 * holder is created.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

class PollEntryViewHolder : RecyclerView.ViewHolder {
    val editText: AppCompatEditText
    val deleteIcon: AppCompatImageView
    /**
     * Null until set from outside this class. It gives a place to keep the watcher attached to
     * editText for this row.
     */
    var textWatcher: TextWatcher? = null

    constructor(itemView: View) : super(itemView) {
        this.editText = itemView.findViewById<AppCompatEditText>(R.id.poll_entry_text)
        this.deleteIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_delete)
    }
}
