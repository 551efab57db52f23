/*
 * Groups untyped maxicare entries with a scheduled-job wrapper and a service type.
 */
package com.fenlanix.apisdk.response.bev.additionalJobs

data class AdditionalJobMasterResponse(
        val maxicare: List<Any>,
        val scheduledJob: ScheduledJob,
        val serviceType: ServiceType
){
    /**
     * The printed name carries a BEV prefix instead of the class name.
     */
    override fun toString(): String {
        return "BEVAdditionalJobMasterResponse(maxicare=$maxicare, scheduledJob=$scheduledJob, serviceType=$serviceType)"
    }
}
