/*
 * Exposes three untyped MutableLiveData fields and one error callback object for observers to
 * read; the class sets no value itself, so every value comes from callers.
 */
package com.torvirel.cv.timefence.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.torvirel.cv.common.activities.MultiTypeResponseCallback

class TimeFenceViewModel(application: Application) : AndroidViewModel(application) {

    val balanceData = MutableLiveData<Any>()
    val statusData = MutableLiveData<Any>()
    val messageData = MutableLiveData<Any>()
    val errorEvent: MultiTypeResponseCallback = MultiTypeResponseCallback(26)
}
