package com.torvirel.cv.m4u.utils

/**
 * Stage of a tracked service: appointment, repair order, approval and billing.
 */
enum class ServiceStatus {
    BOOKED,
    APPOINTMENT_CONFIRMED,
    APPOINTMENT_DECLINED,
    VIEW_RO,
    APPROVE_RO,
    CHARGEABLE,
    BILLED,
    RO_CLOSED
}
