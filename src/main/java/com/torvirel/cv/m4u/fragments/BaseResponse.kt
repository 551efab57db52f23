package com.torvirel.cv.m4u.fragments

/**
 * State of a request as its observers see it: still loading, completed with data, or failed.
 */
class BaseResponse<T>(val status: Status, val data: T?) {
    enum class Status {
        LOADING,
        COMPLETE,
        ERROR
    }
}
