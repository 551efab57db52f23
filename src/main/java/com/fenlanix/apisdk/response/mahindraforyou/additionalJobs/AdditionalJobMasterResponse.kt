/*
 * Groups an untyped maxicare list, a ScheduledJob and a ServiceType into one immutable value.
 */
package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs

data class AdditionalJobMasterResponse(
    val maxicare: List<Any>,
    val scheduledJob: ScheduledJob,
    val serviceType: ServiceType
) {
    /**
     * Prints under an MFU-prefixed label rather than the class name.
     */
    override fun toString(): String {
        return "MFUAdditionalJobMasterResponse(maxicare=$maxicare, scheduledJob=$scheduledJob, serviceType=$serviceType)"
    }
}
