/*
 * Carries only the caller's userId and authToken for a model request.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Neither field is marked transient here, so serializers that skip transient fields still include
 * both.
 */
data class ModelRequest(
    var userId: String? = null,
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return buildString {
            append("MFUGetModelRequest(")
            append("userId=$userId, ")
            append("authToken=$authToken")
            append(")")
        }
    }
}
