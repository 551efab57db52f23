/*
 * Handles a tap on a service-history item in one of two ways, and only the argument order of the
 * constructor picks the kind: owner first gives kind 0, data first gives kind 1. Kind 0 casts the
 * owner's host to a function taking ServiceHistoryModel and calls it with the item; kind 1 opens
 * the dialer from the fragment's activity.
 */
package com.torvirel.cv.m4u.adapters

import android.view.View
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.cv.m4u.fragments.WyhServiceHistoryInvoiceFragment
import com.torvirel.cv.m4u.models.ServiceHistoryModel

class ServiceHistoryClickListener : View.OnClickListener {

    // 0 passes the item to the owner's callback, 1 hands the service advisor's contact number to the activity
    val kind: Int
    val owner: MultiViewAdapter
    val data: ServiceHistoryModel

    constructor(owner: MultiViewAdapter, data: ServiceHistoryModel) {
        kind = 0
        this.owner = owner
        this.data = data
    }

    constructor(data: ServiceHistoryModel, owner: MultiViewAdapter) {
        kind = 1
        this.data = data
        this.owner = owner
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (owner.host as (ServiceHistoryModel) -> Unit)(data)
            else -> {
                 // When the contact number is null the tap does nothing.
                 data.saContactNum?.also {
                     android.support.v4.media.session.ScreenHelpers.openDialer(
                         (owner.items as WyhServiceHistoryInvoiceFragment).requireActivity(), it)
                }
            }
        }
    }

}
