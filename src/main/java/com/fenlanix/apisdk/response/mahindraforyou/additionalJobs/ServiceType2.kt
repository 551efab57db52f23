package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs

data class ServiceType2(
    val types: List<JobType>
) {
    /**
     * Prints as ServiceType without the 2, so logs show that label.
     */
    override fun toString(): String {
        return "ServiceType(types=$types)"
    }
}
