/*
 * Holds the auth token, its expiry value and the refresh token returned when a token is generated.
 */
package com.fenlanix.apisdk.response.mahindraforyou.generateToken

data class GenerateTokenResponse(
    val authToken: String,
    val expiryTime: Int,
    val refreshToken: String
) {
    override fun toString(): String =
        "MFUGenerateTokenResponse(authToken=$authToken, expiryTime=$expiryTime, refreshToken=$refreshToken)"
}
