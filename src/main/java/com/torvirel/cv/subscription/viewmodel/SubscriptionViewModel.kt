package com.torvirel.cv.subscription.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.load.engine.SlotHolder

/**
 * Subscription screens' state: one repository with a live data slot per fetch (the fetch functions
 * and callbacks name the slots; the screens read the repository as state, viewStates, vehicleByVin
 * and vehicleSubscription), and the subscription picked in a list.
 */
class SubscriptionViewModel : ViewModel() {
    val repository: SlotHolder? = SlotHolder().apply {
        c_2 = MutableLiveData<Any?>()
        j_2 = MutableLiveData<Any?>()
        k = MutableLiveData<Any?>()
        l = MutableLiveData<Any?>()
        m = MutableLiveData<Any?>()
        n = MutableLiveData<Any?>()
        o_2 = MutableLiveData<Any?>()
    }
    val state: SlotHolder? get() = repository
    val viewStates: SlotHolder? get() = repository
    val vehicleByVin: SlotHolder? get() = repository
    val vehicleSubscription: SlotHolder? get() = repository
    val statusData = MutableLiveData<Any?>()
}
