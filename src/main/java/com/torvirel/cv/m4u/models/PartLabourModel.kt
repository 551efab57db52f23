/*
 * Pairs an optional name with an optional amount kept as text.
 */
package com.torvirel.cv.m4u.models

data class PartLabourModel(val name: String? = null, val amount: String? = null)
