/*
 * Writes the text of the chosen spinner row back to the customer-information activity. Kind 0, the
 * states spinner, sets `pendingTitle`; any other kind sets `pendingState`. `position` indexes the
 * filtered list that the adapter also uses. When nothing is selected, the code only reads
 * `activity.tag` and changes no state.
 */
package com.torvirel.cv.subscription.activities

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectedListener(
    private val activity: CVCustomerInformationActivity,
    private val items: List<String>,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                activity.pendingTitle = items[position]
            }

            else -> {
                activity.pendingState = items[position]
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        when (kind) {
            0 -> {
                activity.tag
            }

            else -> {
                activity.tag
            }
        }
    }
}
