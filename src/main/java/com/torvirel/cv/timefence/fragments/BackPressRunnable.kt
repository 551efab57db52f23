/*
 * Triggers the host activity's back navigation for the given fence fragment, then cancels the
 * timer that drives it.
 */
package com.torvirel.cv.timefence.fragments

import java.util.Timer

class BackPressRunnable( val fragment: AddTimeFenceFragment, val timer: Timer, val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0->{
                fragment.requireActivity().onBackPressed()
                timer.cancel()
            }
            else->{
                fragment.requireActivity().onBackPressed()
                timer.cancel()
            }
        }

    }
}
