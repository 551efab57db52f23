/*
 * Carries announcement fields, with optional poll values and end date.
 */
package com.torvirel.cv.fleetannouncement.requests

/**
 * Every property is a mutable var defaulting to null.
 */
class AnnouncementRequest(
        var title: String? = null,
        var description: String? = null,
        var createdDate: String? = null,
        var audience: String? = null,
        var pollQuestionType: Int? = null,
        var pollValues: List<String>? = null,
        var endDate: String? = null
)
