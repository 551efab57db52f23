/*
 * Wraps one non-null token String with data-class equality and toString.
 */
package com.fenlanix.apisdk.response.bev.tokenForEncryption

data class BEVTokenForEncryptionResponse(
    val token: String
)
