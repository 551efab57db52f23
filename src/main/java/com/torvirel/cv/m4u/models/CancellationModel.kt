/*
 * Pairs a name with a code, plus an optional value that defaults to null.
 */
package com.torvirel.cv.m4u.models

data class CancellationModel(val name: String?, val code: String?, val value: String? = null)
