/*
 * Pairs a list of states with the status code returned alongside it.
 */
package com.torvirel.cv.subscription.response

import com.torvirel.cv.subscription.models.State

data class StateResponse(
    val state: List<State>,
    val statusCode: Int
)
