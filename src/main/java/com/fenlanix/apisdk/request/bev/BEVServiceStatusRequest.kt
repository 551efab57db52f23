/*
 * Holds mobile and chassis numbers for a service status call; its auth token field is marked
 * transient on the JVM.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Request class for the BEV ServiceStatus API
 */
data class BEVServiceStatusRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Quotes both numbers, but a null token prints unquoted as authToken=null.
     */
    override fun toString(): String =
        "BEVServiceStatusRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
}
