/*
 * One TextWatcher serves several screens, with kind choosing both the host's type and the
 * reaction. The host is cast to the type that kind expects, so a mismatched pair throws at the
 * first text change. Kinds 0 and 2 react in afterTextChanged. Kinds 1, 3, 4 and every other value
 * react in onTextChanged, mostly by filtering adapters.
 */
package com.torvirel.cv.m4u.fragments

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.torvirel.cv.mahindrafinance.activity.MahindraFinanceCalculatorActivity
import com.torvirel.cv.myfleet.activities.MyFleetVehicleInfoActivity
import com.torvirel.cv.remoteac.activity.CVRemoteAcActivity
import com.torvirel.cv.vehicledocuments.activities.CVConsolidateDocumentDetailsActivity

class MultiTextWatcher(
    private val host: Any,
    private val kind: Int
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // Any other reason code leaves the button unchanged. With "28", text such as "abc"
                // enables the button cast from j, and "ab" disables it.
                val f = host as WyhServiceCancellationFragment
                // Reason code "28" needs more than two typed characters before cancelling
                if (f.selectedCancellation?.code == "28") {
                    if ((f.binding.l as TextInputEditText).text.toString().length > 2)
                        android.support.v4.media.session.ScreenHelpers.setButtonEnabled(f.binding.j as AppCompatButton, true)
                    else
                        android.support.v4.media.session.ScreenHelpers.setButtonEnabled(f.binding.j as AppCompatButton, false)
                }
            }
            2 -> {
                val f = host as MahindraFinanceCalculatorActivity
                // Runs after every edit, so the calculator reacts to each keystroke.
                MahindraFinanceCalculatorActivity.onInputChanged(f)
            }
            else -> { }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 2 -> { }
            // Filters with the current text; nothing happens if the adapter or its filter is null.
            1 -> (host as WyhServiceHistoryFragment).vehicleListAdapter?.vehicleFilter?.filter(s.toString())
            3 -> {
                val f = host as MyFleetVehicleInfoActivity
                // Update stays enabled only while editing with a non-empty display name field, and
                // the check reads that field, not s.
                if (f.editing)
                    if (f.displayNameField.text.isEmpty()) f.setUpdateEnabled(false) else f.setUpdateEnabled(true)
                else
                    f.setUpdateEnabled(false)
            }
            4 -> {
                val f = host as CVRemoteAcActivity
                f.acVehicleAdapter?.filter?.filter(s.toString())
            }
            else -> {
                // Both adapters, when present, are filtered with the same text; a null s filters
                // neither.
                val f = host as CVConsolidateDocumentDetailsActivity
                f.vehicleAdapter?.let { adapter -> if (s != null) adapter.filter.filter(s.toString()) }
                f.driverAdapter?.let { d -> if (s != null) d.filter.filter(s.toString()) }
            }
        }
    }
}
