/*
 * Holds a status title, an ApprovalStatus that defaults to PENDING, a date string and a completion
 * flag.
 */
package com.torvirel.cv.m4u.models

import com.torvirel.cv.m4u.utils.ApprovalStatus

data class ApproveStatusModel(val statusTitle: String? = null, var status: ApprovalStatus = ApprovalStatus.PENDING, var date: String? = "", val isCompleted: Boolean = false)
