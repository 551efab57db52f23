/*
 * Wraps one required, mutable VIN string to send in a request.
 */
package com.torvirel.cv.vehiclehealthstatus.requests

class VinRequest(
    var vin:String,
)
