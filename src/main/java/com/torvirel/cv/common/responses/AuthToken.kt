/*
 * Holds one nullable token string from an authentication reply.
 */
package com.torvirel.cv.common.responses

data class AuthToken(val M4Utoken: String? = null) {

    override fun toString(): String {
        return "M4utoken(M4Utoken=$M4Utoken)"
    }
}
