/*
 * Carries a vehicle model and an optional auth token as an ApiRequest; unlike the sibling
 * requests, authToken here is not marked @Transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevKnowYourVehicleRequest(
    val model: String,
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "BEVKnowYourVehicleRequest(" +
                "model='$model', " +
                "authToken=$authToken" +
                ")"
    }
}
