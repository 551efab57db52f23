package com.torvirel.cv.timefence.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.C
import com.torvirel.cv.common.activities.MultiTypeResponseCallback

/**
 * Exposes three untyped holders and an error callback; this class never writes to any of them.
 */
class TimeFenceViewModel(application: Application) : AndroidViewModel(application) {

    val balanceData = C<Any>()
    val statusData = C<Any>()
    val messageData = C<Any>()
    val errorEvent: MultiTypeResponseCallback = MultiTypeResponseCallback(26)
}
