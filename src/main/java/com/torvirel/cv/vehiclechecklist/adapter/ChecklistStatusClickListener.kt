/*
 * Handles a click on one of a checklist row's two status boxes and keeps the item's status in step
 * with them. The constructor's mode fixes the behaviour once, through delegation. Mode 0 serves
 * the box whose check sets status 1. Any other mode serves the box whose check sets status 0 and
 * opens the remarks input. Unchecking either box resets the status to null. The changed item is
 * then handed to a function held by the owning adapter: callback for mode 0, location for the
 * other mode.
 */
package com.torvirel.cv.vehiclechecklist.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.torvirel.cv.m4u.fragments.adapter.MultiViewListAdapter
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem

// The checklist row's views in the holder's slots: the remarks layout and input, and the accept
// (status 1) and reject (status 0) boxes.
private val DocumentDao.documentInsertAdapter get() = __documentTableAdapterOfDocumentDetails
private val DocumentDao.eventInsertAdapter get() = __preparedStmtOfDocumentTable
private val DocumentDao.calendarEventLocationStatement get() = __preparedStmtOfUpdateCalendarEventLocation
private val DocumentDao.pageUrlStatement get() = __preparedStmtOfUpdate

class ChecklistStatusClickListener(
    private val viewHolder: ChecklistDocumentViewHolder,
    private val checklistItem: OemcheckListItem,
    private val owner: MultiViewListAdapter,
    val mode: Int
) : View.OnClickListener by when (mode) {
    /**
     * Mode 0: on a check, the status becomes 1 and the remarks layout is hidden. Its input is also
     * emptied, so no reject remark stays attached to an accepted item.
     */
    0 -> {
        View.OnClickListener {
            viewHolder.binding.run {
                when {
                    //avoid selecting both options
                    (calendarEventLocationStatement as CheckBox).isChecked -> {
                        checklistItem.status = 1
                        (documentInsertAdapter as ConstraintLayout).visibility = View.GONE
                        (eventInsertAdapter as EditText).setText(null)
                        (pageUrlStatement as CheckBox).isChecked = false
                    }
                    else -> {
                        // Unchecked means neither option holds, so the status goes back to null.
                        // The remarks views and the other box are left untouched.
                        checklistItem.status = null
                    }
                }
                //update the status
                @Suppress("UNCHECKED_CAST")
                (owner.callback as Function1<OemcheckListItem, Unit>).invoke(checklistItem)
            }
        }
    }
    else -> {
        // Other modes: a check shows the remarks layout and focuses its input, so a reject remark
        // can be typed right away.
        View.OnClickListener {
            viewHolder.binding.run {
                val checked = (pageUrlStatement as CheckBox).isChecked
                val remarksLayout: View = documentInsertAdapter as ConstraintLayout
                when {
                    //avoid selecting both options
                    checked -> {
                        //make the remarks box visible and set status to 0
                        remarksLayout.visibility = View.VISIBLE
                        (eventInsertAdapter as EditText).requestFocus()
                        checklistItem.status = 0
                        (calendarEventLocationStatement as CheckBox).isChecked = false
                    }
                    else -> {
                        // Unchecking hides the remarks but keeps any typed text in the input; only
                        // the status is reset.
                        remarksLayout.visibility = View.GONE
                        checklistItem.status = null
                    }
                }
                //update the status
                @Suppress("UNCHECKED_CAST")
                (owner.location as Function1<OemcheckListItem, Unit>).invoke(checklistItem)
            }
        }
    }
}
