/*
 * Holds the booking details of one service appointment as Gson maps them from JSON; only the
 * service type field is renamed, and it is read from the JSON key serviceType.
 */
package com.fenlanix.apisdk.response.mahindraforyou.serviceStatus

import com.google.gson.annotations.SerializedName

/**
 * The maxicare and standard job lists are typed List<Any>, so Gson returns their elements untyped
 * and callers must cast them, unlike the ejobsDetail strings.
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
    @SerializedName("serviceType") val serviceTypeDetails: ServiceTypeDetails,
    val standardJobsDetail: List<Any>,
    val state: String,
)
