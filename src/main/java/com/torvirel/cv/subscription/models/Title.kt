/*
 * Pairs a title's text with its code, both required non-null strings.
 */
package com.torvirel.cv.subscription.models

data class Title(
    val Title: String,
    val Titlecode: String
)
