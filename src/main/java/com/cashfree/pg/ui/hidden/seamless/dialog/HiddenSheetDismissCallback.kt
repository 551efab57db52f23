package com.cashfree.pg.ui.hidden.seamless.dialog

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The app's bottom-sheet callback; [kind] names the host sheet (3 and 4 the route and place save
 * sheets, 8 the expense image picker). A sheet dragged down to hidden closes its fragment.
 */
class HiddenSheetDismissCallback(val host: Any?, val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            (host as DialogFragment).dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
