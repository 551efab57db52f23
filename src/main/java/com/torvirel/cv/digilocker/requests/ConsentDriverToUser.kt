/*
 * Holds who made a consent request and the integer consent value.
 */
package com.torvirel.cv.digilocker.requests

data class ConsentDriverToUser(
    val reqBy: String, val consent: Int
)
