package com.fenlanix.apisdk.response.bev.additionalJobs

data class ServiceType(
        val types: List<Any>
)
