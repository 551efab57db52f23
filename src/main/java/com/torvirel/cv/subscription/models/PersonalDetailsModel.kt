/*
 * Holds contact, address and tax details as nullable strings; every field defaults to null, so
 * callers can name only the known fields and add others later through copy.
 */
package com.torvirel.cv.subscription.models

data class PersonalDetailsModel(
    val address1: String? = null,
    val address2: String? = null,
    val district: String? = null,
    val door: String? = null,
    val email: String? = null,
    val gstNumber: String? = null,
    val name: String? = null,
    val panNumber: String? = null,
    val pinCode: String? = null,
    val state: String? = null,
    val streetName: String? = null,
    val mobileNumber : String? = null,
    val registrationNumber: String? = null,
    val gender: String?= null,
    val title: String?= null
)
