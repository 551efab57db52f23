/*
 * Wraps one boolean result; toString prints it under an MFU-prefixed label.
 */
package com.fenlanix.apisdk.response.mahindraforyou.validateToken

data class ValidateTokenResponse(
    val isTokenValid: Boolean
) {
    override fun toString(): String {
        return "MFUValidateTokenResponse(isTokenValid=$isTokenValid)"
    }
}
