/*
 * Wraps one untyped jobs list whose elements print via their own toString.
 */
package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs

data class ScheduledJob(
    val jobs: List<Any>
) {
    override fun toString(): String {
        return "ScheduledJob(jobs=$jobs)"
    }
}
