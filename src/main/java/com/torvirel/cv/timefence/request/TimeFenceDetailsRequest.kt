/*
 * Time fence settings to send: vehicle IDs, time window, enabled flag, name and days.
 */
package com.torvirel.cv.timefence.request

class  TimeFenceDetailsRequest(
    var vehIds: List<String>? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var enabled: Boolean,
    var timeFenceName: String?=null,
    var days: List<String>? = null)
