/*
 * Holds one service appointment record as read-only properties: two Int identifiers, with every
 * other value, including dates, times and odometer reading, kept as a non-null String that callers
 * must parse themselves.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber

/**
 * As a data class it compares, hashes and prints by all properties, and copy() builds changed
 * instances; each date pairs with the time sharing its suffix.
 */
data class Appointments(
    val appointmentId: Int,
    val userRegId: Int,
    val mobileNumber: String,
    val modelOfCar: String,
    val serviceType: String,
    val appointmentDate1: String,
    val appointmentTime1: String,
    val appointmentDate2: String,
    val appointmentTime2: String,
    val appointmentDate3: String,
    val appointmentTime3: String,
    val registrationNumber: String,
    val odometerReading: String,
    val state: String,
    val city: String,
    val parentGroup: String,
    val locationCode: String,
    val jobDescription: String,
    val pickupRequired: String,
    val pickupLocation: String,
    val confirmBooking: String,
    val addedOn: String,
    val chassisNumber: String,
    val source: String,
    val dmsBookingId: String,
    val bookingCancel: String,
    val reason: String,
    val comments: String,
    val standardJobs: String,
    val maxicareProduct: String,
    val vehicleType: String,
    val bookingType: String,
    val updateSource: String,
    val ejobCard: String
)
