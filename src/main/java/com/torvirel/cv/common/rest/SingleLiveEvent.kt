package com.torvirel.cv.common.rest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import com.torvirel.adrenox.calendar.CalendarObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> :
    MutableLiveData<T>() {
    @JvmField
    val pending: AtomicBoolean = AtomicBoolean(false)

    // Registers the observer through a wrapper bound to this event
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, CalendarObserver(1, this, observer))
    }

    public override fun setValue(value: T) {
        // Set before super.setValue so the flag is already true when the value is passed on.
        pending.set(true)
        super.setValue(value)
    }

}
