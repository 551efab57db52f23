/*
 * Holds the checkbox and label of one audience row, looked up once from the row view by their ids
 * so later binding needs no searches.
 */
package com.torvirel.cv.fleetannouncement.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.bluesensepluscv.R

class AudienceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val audienceCheckBox: AppCompatCheckBox = itemView.findViewById(R.id.audience_checkbox)
    val audienceText: AppCompatTextView = itemView.findViewById(R.id.audience_txt)
}
