/*
 * Wraps an untyped job list, used as the master response's scheduledJob field.
 */
package com.fenlanix.apisdk.response.bev.additionalJobs

data class ScheduledJob(
        val jobs: List<Any>
){
    override fun toString(): String {
        return "ScheduledJob(jobs=$jobs)"
    }
}
