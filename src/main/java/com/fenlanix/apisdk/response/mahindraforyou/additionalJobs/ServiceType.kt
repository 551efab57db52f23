package com.fenlanix.apisdk.response.mahindraforyou.additionalJobs

data class ServiceType(
    val types: List<JobType>
)
