package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.load.engine.o

/**
 * Subscription screens' state: one repository with a live data slot per fetch (the fetch functions
 * and callbacks name the slots; the screens read the repository as state, viewStates, vehicleByVin
 * and vehicleSubscription), and the subscription picked in a list.
 */
class SubscriptionViewModel : ViewModel() {
    val repository: o? = o().apply {
        c_2 = MutableLiveData<Any?>()
        j_2 = MutableLiveData<Any?>()
        k = MutableLiveData<Any?>()
        l = MutableLiveData<Any?>()
        m = MutableLiveData<Any?>()
        n = MutableLiveData<Any?>()
        o_2 = MutableLiveData<Any?>()
    }
    val state: o? get() = repository
    val viewStates: o? get() = repository
    val vehicleByVin: o? get() = repository
    val vehicleSubscription: o? get() = repository
    val statusData = MutableLiveData<Any?>()
}
