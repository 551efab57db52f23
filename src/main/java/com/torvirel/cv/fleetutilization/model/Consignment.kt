/*
 * Pairs a consignment type label with running hours that may be null.
 */
package com.torvirel.cv.fleetutilization.model

data class Consignment(
        var type:String,
        var runningHours:Long?)
