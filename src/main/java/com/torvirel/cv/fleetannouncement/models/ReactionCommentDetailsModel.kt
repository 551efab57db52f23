/*
 * Holds one comment's details; every field is nullable and defaults to null, so absent values
 * simply remain null.
 */
package com.torvirel.cv.fleetannouncement.models

/**
 * The imageUrl field is typed Any?, so readers must check its runtime type.
 */
data class ReactionCommentDetailsModel (
    val commentDate: String? = null,
    val commentValue: String? = null,
    val fullName: String? = null,
    val id: Int? = null,
    val likeDislike: Int? = null,
    val imageUrl: Any? = null,
    val roleType: String? = null,
    val profileName: String? = null,
    val commentedBy: String? = null
)
