/*
 * Request pairing a time fence ID with its new enabled state.
 */
package com.torvirel.cv.timefence.request

class TimeFenceToggleRequest(
    var id: Int? = null,
    var enabled: Boolean)
