package com.fenlanix.apisdk.utils

/**
 * Kind of a service booking; sent as the request's bookingType.
 */
enum class BookingType {
    REGULAR
}
