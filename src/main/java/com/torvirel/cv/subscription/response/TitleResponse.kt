/*
 * Pairs a status code with the list of titles it returned.
 */
package com.torvirel.cv.subscription.response

import com.torvirel.cv.subscription.models.Title

data class TitleResponse(val statusCode: Int,
                         val title: List<Title>
)
