/*
 * Carries one SOS tracking URL as a plain string, its only field.
 */
package com.fenlanix.apisdk.response.mahindraforyou.sosTracking

data class MFUGetSosTrackingUrlResponse(
    val sosTrackingUrl: String
)
