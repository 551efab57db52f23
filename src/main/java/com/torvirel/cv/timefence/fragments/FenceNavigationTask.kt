package com.torvirel.cv.timefence.fragments

import java.util.Timer
import java.util.TimerTask

/**
 * Runs on the Timer's thread after the success dialog; goes back to the list on the UI thread.
 * code 0 follows an update and 1 a create; BackPressRunnable treats both alike.
 */
class FenceNavigationTask(val fragment: AddTimeFenceFragment, val timer: Timer, val code: Int) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread(BackPressRunnable(fragment, timer, code))
    }
}
