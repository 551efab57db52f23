/*
 * Keeps a deque of OnBackPressedCallback objects and sends back presses to the last one whose a
 * flag is set, or to the fallback Runnable when none is. On SDK 33 and later it also builds an
 * OnBackInvokedCallback at construction, in one form for 34 and later and another for 33.
 * updateEnabledCallbacks tracks whether any callback has a set and calls updateBackInvokedCallback
 * when that changes, which registers or unregisters with onBackInvokedDispatcher. That dispatcher
 * must be assigned before registration can take place.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

class OnBackPressedDispatcher
constructor(@JvmField val fallbackOnBackPressed: Runnable?) {
    @JvmField
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()
    @JvmField
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null
    @JvmField
    var onBackInvokedCallback: OnBackInvokedCallback? = null
    @JvmField
    var backCallbackRegistered = false
    @JvmField
    var hasEnabledCallbacks = false
    @JvmField
    var pendingCallback: OnBackPressedCallback? = null

    init {
        // Below SDK 33 onBackInvokedCallback stays null, so updateBackInvokedCallback never does
        // anything there.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedCallback =
                if (Build.VERSION.SDK_INT >= 34) {
                    x.a.a(
                        s(this, 0),
                        s(this, 1),
                        t(this, 0),
                        t(this, 1)
                    )
                } else {
                    v.a.a(t(this, 2))
                }
        }
    }

    /**
     * Adds [onBackPressedCallback] tied to the lifecycle of the given [owner]. Nothing happens
     * if that lifecycle is already destroyed.
     */
    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: OnBackPressedCallback
    ) {
        val lifecycle = owner.lifecycle
        // The lifecycle must be a LifecycleRegistry or this cast throws; its field c is compared
        // with DESTROYED.
        if ((lifecycle as LifecycleRegistry).c == Lifecycle.State.DESTROYED) {
            return
        }
        onBackPressedCallback.b.add(
            `OnBackPressedDispatcher$LifecycleOnBackPressedCancellable`(this, lifecycle, onBackPressedCallback)
        )
        updateEnabledCallbacks()
        // c is set after the first update, so later changes to the callback call
        // updateEnabledCallbacks again.
        onBackPressedCallback.c = { updateEnabledCallbacks() }
    }

    /**
     * Calls the most recently added enabled [OnBackPressedCallback], or [fallbackOnBackPressed]
     * if no callback is enabled.
     */
    fun onBackPressed() {
        // lastOrNull searches from the end, so the most recently added matching callback wins.
        val callback = onBackPressedCallbacks.lastOrNull { it.a }
        pendingCallback = null
        if (callback != null) {
            callback.d()
            return
        }
        fallbackOnBackPressed?.run()
    }

    fun updateEnabledCallbacks() {
        val previousEnabledState = hasEnabledCallbacks
        // Example: if the flag goes from false to true on SDK 33 or later, the change registers
        // the platform callback; a second call with no change does nothing.
        val hasEnabledCallbacks = onBackPressedCallbacks.any { it.a }
        this.hasEnabledCallbacks = hasEnabledCallbacks
        if (hasEnabledCallbacks != previousEnabledState && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallback(hasEnabledCallbacks)
        }
    }

    fun updateBackInvokedCallback(shouldBeRegistered: Boolean) {
        val invoker = onBackInvokedDispatcher
        val callback = onBackInvokedCallback
        // With either the dispatcher or the callback still null, the call is a no-op and
        // backCallbackRegistered keeps its value.
        if (invoker != null && callback != null) {
            val compat = v.a
            // backCallbackRegistered stops the same callback from being registered or unregistered
            // twice in a row.
            if (shouldBeRegistered && !backCallbackRegistered) {
                compat.b(invoker, 0, callback)
                backCallbackRegistered = true
            } else if (!shouldBeRegistered && backCallbackRegistered) {
                compat.c(invoker, callback)
                backCallbackRegistered = false
            }
        }
    }
}
