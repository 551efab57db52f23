/*
 * Collects thirteen required booking values, including job lists, addresses, slot, BookingType and
 * service type, at construction, and three optional ones, user id, auth token and scMileId,
 * through chainable setters; build passes all sixteen positionally into a BookServiceRequest.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.BookServiceRequest
import com.fenlanix.apisdk.utils.BookingType

class ScheduleBookingBuilder(
    private val scheduledJobs: List<Any>,
    private val pickUpAddress: String,
    private val parentGroup: String,
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val serviceNotes: List<String>,
    private val maxiCare: List<Any>,
    private val slot: String,
    private val dropAddress: String,
    private val locationCode: String,
    private val modelDesc: String,
    private val bookingType: BookingType,
    private val serviceType: String
) {

    private var userId: String? = null
    private var authToken: String? = null
    /**
     * Optional like userId and authToken, and null in the request unless setScMileId is called.
     */
    private var scMileId: String? = null

    fun setUserId(userId: String): ScheduleBookingBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): ScheduleBookingBuilder {
        this.authToken = authToken
        return this
    }

    fun setScMileId(scMileId: String): ScheduleBookingBuilder {
        this.scMileId = scMileId
        return this
    }

    /**
     * scMileId goes between userId and authToken here, not in field order, so that position must
     * be kept if the argument list is edited.
     */
    fun build(): BookServiceRequest {
        return BookServiceRequest(
            scheduledJobs,
            pickUpAddress,
            parentGroup,
            mobileNumber,
            chassisNumber,
            serviceNotes,
            maxiCare,
            slot,
            dropAddress,
            locationCode,
            modelDesc,
            bookingType,
            serviceType,
            userId,
            scMileId,
            authToken
        )
    }
}
