/*
 * Carries one fleet's totals and its manager's name and mobile number.
 */
package com.torvirel.cv.fleetmanagerprofile.model

/**
 * All fields default to null, which allows a no-argument constructor.
 */
data class MyFleetAchievement(
    var noOfFleet: Int? = null,
    var noOfDrivers: Int? = null,
    var totaldistance: Double? = null,
    var totalNumberOfTrips: Int? = null,
    var subFleetName: String? = null,
    var mangerMobileNumber: String? = null,
    var mangerName: String? = null
)
