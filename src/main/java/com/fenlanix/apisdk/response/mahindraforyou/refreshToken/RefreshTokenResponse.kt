/*
 * Holds a refreshed auth token and its expiry time as an immutable value.
 */
package com.fenlanix.apisdk.response.mahindraforyou.refreshToken

/**
 * Response object for Refresh Token API.
 */
data class RefreshTokenResponse(
    val authToken: String,
    val expiryTime: Int
) {
    override fun toString(): String {
        return "MFURefreshTokenResponse(authToken=$authToken, expiryTime=$expiryTime)"
    }
}
