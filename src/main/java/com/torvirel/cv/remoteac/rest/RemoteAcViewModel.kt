package com.torvirel.cv.remoteac.rest

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.crypto.tink.aead.StatusCallbackDispatcher

class RemoteAcViewModel(application: Application) : AndroidViewModel(application){
    val stateHolder: StatusCallbackDispatcher?
    init {
        // Always non-null despite the nullable type, so the ?.let guards in the request functions
        // always run here. It holds the three result streams: AC info (l), AC status (j_2) and
        // AC config/logs (k).
        stateHolder = StatusCallbackDispatcher(0)
        stateHolder.l = MutableLiveData<Any?>()
        stateHolder.j_2 = MutableLiveData<Any?>()
        stateHolder.k = MutableLiveData<Any?>()
    }
}
