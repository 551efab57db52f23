/*
 * Same fields as the details request, plus the ID of the time fence to update.
 */
package com.torvirel.cv.timefence.request

class TimeFenceUpdateRequest(
    var id: Int? = null,
    var vehIds: List<String>? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var enabled: Boolean,
    var timeFenceName: String?=null,
    var days: List<String>? = null)
