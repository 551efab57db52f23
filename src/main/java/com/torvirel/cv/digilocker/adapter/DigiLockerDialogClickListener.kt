package com.torvirel.cv.digilocker.adapter

import android.view.View
import com.cashfree.pg.ui.hidden.checkout.dialog.SharedListAdapter

/**
 * Kind 0 calls onRetry and any other kind calls onDataChanged. dialog.source must implement
 * AdapterActionListener, or the click throws.
 */
class DigiLockerDialogClickListener(private val dialog: SharedListAdapter, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (dialog.source as AdapterActionListener).onRetry()
            else -> (dialog.source as AdapterActionListener).onDataChanged()
        }
    }
}
