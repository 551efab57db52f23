package com.torvirel.cv.digilocker.adapter

import android.view.View
import com.cashfree.pg.ui.hidden.checkout.dialog.x

/**
 * Kind 0 calls onRetry and any other kind calls onDataChanged. dialog.n_2 must implement
 * AdapterActionListener, or the click throws.
 */
class DigiLockerDialogClickListener(private val dialog: x, private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (dialog.n_2 as AdapterActionListener).onRetry()
            else -> (dialog.n_2 as AdapterActionListener).onDataChanged()
        }
    }
}
