/*
 * Pairs a region name with its integer code, both required and non-null.
 */
package com.torvirel.cv.subscription.models

data class State(
    val Region: String,
    val Regioncode: Int
)
