package com.torvirel.cv.common.rest

/**
 * Outcome carried by a [Resource].
 */
enum class ApiStatus {
    SUCCESS,
    ERROR,
    CANCELLED
}
