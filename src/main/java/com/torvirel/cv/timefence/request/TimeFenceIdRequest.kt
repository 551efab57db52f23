/*
 * Request holding just the nullable ID of one time fence.
 */
package com.torvirel.cv.timefence.request

class TimeFenceIdRequest(var id: Int? = null)
