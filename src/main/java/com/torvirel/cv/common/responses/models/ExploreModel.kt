/*
 * Holds an integer image value and a name, with data-class value equality.
 */
package com.torvirel.cv.common.responses.models

data class ExploreModel(
    val image: Int, val exploreName: String
)
