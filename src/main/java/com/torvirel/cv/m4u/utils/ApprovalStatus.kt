package com.torvirel.cv.m4u.utils

/**
 * State of one step in the estimate-approval progress list.
 */
enum class ApprovalStatus {
    DONE,
    CURRENT,
    PENDING
}
