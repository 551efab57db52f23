package com.fenlanix.apisdk.utils

/**
 * Module a payment belongs to; sent as the "module" query value of the payment metadata calls.
 */
enum class ApiType {
    RSA,
    SHIELD,
    SERVICE_BOOKING,
    WYH_APPOINTMENT,
    WYH_CALL_FOR_JOB_CARD,
    WYH_OWN_JOB_CARD
}
