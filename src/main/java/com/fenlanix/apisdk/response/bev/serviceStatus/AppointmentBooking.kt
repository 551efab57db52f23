/*
 * Models one service appointment as Gson builds it from JSON: dealer and location text, booking
 * flags kept as strings, job lists, and nested service type details.
 */
package com.fenlanix.apisdk.response.bev.serviceStatus

import com.google.gson.annotations.SerializedName

/**
 * The JSON key serviceType lands in serviceTypeDetails through the annotation, while other
 * properties match their keys by name. Gson sets fields reflectively, so an absent key can leave a
 * non-null property null.
 */
data class AppointmentBooking(
    val appointmentId: Int,
    val appointmentTime: String,
    val bookingCancel: String,
    val city: String,
    val confirmBooking: String,
    val dealerAddress: String,
    val dealerName: String,
    val dmsBookingId: String,
    val ejobsDetail: List<String>,
    val jobDescription: String,
    val locationCode: String,
    val maxicareJobsDetail: List<Any>,
    val model: String,
    val odoReading: String,
    val parentGroup: String,
    val pickUpLocation: String,
    val dropLocation: String,
    val reScheduleFrom: String,
    @SerializedName("serviceType")
    val serviceTypeDetails: ServiceTypeDetails,
    val standardJobsDetail: List<Any>,
    val state: String
) {
    /**
     * Prints every property in declaration order, showing serviceType under its Kotlin name.
     */
    override fun toString(): String {
        return "AppointmentBooking(appointmentId=$appointmentId, appointmentTime=$appointmentTime, bookingCancel=$bookingCancel, city=$city, confirmBooking=$confirmBooking, dealerAddress=$dealerAddress, dealerName=$dealerName, dmsBookingId=$dmsBookingId, ejobsDetail=$ejobsDetail, jobDescription=$jobDescription, locationCode=$locationCode, maxicareJobsDetail=$maxicareJobsDetail, model=$model, odoReading=$odoReading, parentGroup=$parentGroup, pickUpLocation=$pickUpLocation, dropLocation=$dropLocation, reScheduleFrom=$reScheduleFrom, serviceTypeDetails=$serviceTypeDetails, standardJobsDetail=$standardJobsDetail, state=$state)"
    }
}
