/*
 * Pairs an optional feature name with an optional integer icon reference.
 */
package com.torvirel.cv.m4u.models

data class WyhFeatureListModel(
        val featureName: String? = null,
        val featureIcon: Int? = null
)
