/*
 * Holds a single token string, which is the response's only field.
 */
package com.fenlanix.apisdk.response.mahindraforyou.tokenForEncryption

data class MFUTokenForEncryptionResponse(
    val token: String
)
