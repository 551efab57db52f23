/*
 * Holds an image Int with optional cfqName and cfqMailId strings, both defaulting to null.
 */
package com.torvirel.cv.mahindrafinance.models

data class CallForQueryDataModel(
    val image: Int,
    val cfqName: String? = null,
    val cfqMailId: String? = null
)
