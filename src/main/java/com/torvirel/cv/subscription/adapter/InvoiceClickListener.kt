/*
 * Forwards a history entry's invoice URL to the adapter's callback when tapped; id 0 and every
 * other id take the same path, and a null URL makes the click do nothing.
 */
package com.torvirel.cv.subscription.adapter

import android.view.View
import com.torvirel.cv.m4u.fragments.adapter.MultiTypeListAdapter
import com.torvirel.cv.subscription.models.VehicleSubscriptionHistoryModel

class InvoiceClickListener(val subscription: VehicleSubscriptionHistoryModel, val adapter: MultiTypeListAdapter, val id: Int): View.OnClickListener{

    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val invoiceurl = subscription.invoiceurl
                // The callback is cast unchecked to (Any?) -> Unit and receives the URL itself,
                // not the model.
                if (invoiceurl != null) {
                    (adapter.callback as (Any?) -> Unit).invoke(invoiceurl)
                }
            }
            else ->{
                val invoiceurl = subscription.invoiceurl
                if (invoiceurl != null) {
                    (adapter.callback as (Any?) -> Unit).invoke(invoiceurl)
                }
            }
        }
    }
}
