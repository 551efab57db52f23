/*
 * Bundles vehicle, odometer, model and email strings for a shield schemes call, with an auth token
 * that can be set after construction and is marked transient on the JVM.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest
import kotlin.jvm.Transient

/**
 * Request class for the BEV Shield Schemes API
 */
data class BEVShieldSchemesRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    val enteredKm: String,
    val modelGroupDesc: String,
    val emailId: String,
    @Transient
    var authToken: String? = null
) : ApiRequest {

    /**
     * Labels differ from property names: chassisNumber shows as chassis, modelGroupDesc as
     * modelDesc and emailId as email.
     */
    override fun toString(): String =
        "BEVShieldSchemesRequest(mobileNumber='$mobileNumber', chassis='$chassisNumber', enteredKm='$enteredKm', " +
            "modelDesc='$modelGroupDesc', email='$emailId', authToken=$authToken)"
}
