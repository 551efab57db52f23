/*
 * Posts a DispatchRunnable for the fragment, built with 20, to the activity's UI thread when the
 * payment metadata holds an encVal; run returns once the coroutine is launched and does not wait
 * for the post.
 */
package com.torvirel.cv.m4u.fragments

import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EncValCheckCoroutine(private val fragment: WyhPaymentGateWayFragment) {
    suspend fun run() {
        // Elvis binds tighter than !=, so null metadata or a null or empty encVal skips the post.
        if (fragment.paymentMetaData?.encVal ?: "" != "") {
            CoroutineScope(Dispatchers.Main).launch {
                fragment.requireActivity().runOnUiThread(
                    DispatchRunnable(
                        fragment,
                        20
                    )
                )
            }
        }
    }
}
