package com.torvirel.cv.common.rest

import androidx.lifecycle.C
import androidx.lifecycle.D
import androidx.lifecycle.u
import com.torvirel.adrenox.calendar.CalendarObserver
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> :
    C<T>() {
    @JvmField
    val pending: AtomicBoolean = AtomicBoolean(false)

    // Registers the observer through a wrapper bound to this event
    public override fun e(owner: u, observer: D<in T>) {
        super.e(owner, CalendarObserver(1, this, observer))
    }

    public override fun k(value: T) {
        // Set before super.k so the flag is already true when the value is passed on.
        pending.set(true)
        super.k(value)
    }

}
